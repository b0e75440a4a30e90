package flags

import app.core.ConfigConstant

/**
 * Named toggles of the account settings screen (TorriTroFragment), read through the feature toggle store.
 */
object FeatureToggles {
    /** Lists the external providers' accounts (all but loans) among the accounts the customer can hide and
     *  reorder. Off until the remote config turns it on, like the external accounts it lists. */
    object TOGGLEABLE_ACCOUNTS : ConfigConstant<Boolean>(Boolean::class.java, "toggleable_accounts", false)
}
