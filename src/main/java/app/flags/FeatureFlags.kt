package app.flags

import app.core.ConfigConstant

/**
 * The toggles of the login pages opened in a Custom Tab.
 */
object FeatureFlags {
    /** Adds the site parameter to the SAML login page while customer data moves between the banks' sites. */
    object HYBRID_DATA_MIGRATION : ConfigConstant<Boolean>(Boolean::class.java, "hybrid_data_migration", false)

    /**
     * Written from its caller (the vehicle loan details): shows the toolbar's info icon, which opens the loan's
     * conditions. The key and default are this branch's choice; the source does not have them.
     */
    object VEHICLE_LOAN_TOOLBAR_ICON : ConfigConstant<Boolean>(Boolean::class.java, "vehicle_loan_toolbar_icon", true)
}
