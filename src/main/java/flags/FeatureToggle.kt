package flags

import app.core.ConfigConstant

/*
 * Screen features that the remote config switches on or off, one constant per feature. Each is on
 * until the remote config turns it off.
 */
object FeatureToggle {
    object INBOX : ConfigConstant<Boolean>(Boolean::class.java, "feature_inbox", true)

    object PROVIDER_COUNTRY_FILTER : ConfigConstant<Boolean>(Boolean::class.java, "feature_provider_country_filter", true)

    object EINVOICE_PROFILE_EDITING : ConfigConstant<Boolean>(Boolean::class.java, "feature_einvoice_profile_editing", true)

    object SUBSCRIPTION_CARD_DETAILS : ConfigConstant<Boolean>(Boolean::class.java, "feature_subscription_card_details", true)

    object SAVING_ACCOUNTS_V2 : ConfigConstant<Boolean>(Boolean::class.java, "feature_saving_accounts_v2", true)
}
