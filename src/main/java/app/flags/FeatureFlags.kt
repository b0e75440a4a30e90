package app.flags

import app.core.ConfigConstant

/**
 * The toggles of the login pages opened in a Custom Tab.
 */
object FeatureFlags {
    /** Adds the site parameter to the SAML login page while customer data moves between the banks' sites. */
    object HYBRID_DATA_MIGRATION : ConfigConstant<Boolean>(Boolean::class.java, "hybrid_data_migration", false)
}
