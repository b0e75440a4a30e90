package app.flags

import app.core.ConfigConstant

/**
 * Feature toggles keyed in the remote config.
 */
object FeatureToggle {
    /** Refreshes the settings list when the settings screen resumes. */
    object SETTINGS_REFRESH : ConfigConstant<Boolean>(Boolean::class.java, "settings_refresh", true)

    /** Shows the loan link among the loan conditions. */
    object LOAN_LINK : ConfigConstant<Boolean>(Boolean::class.java, "loan_link", true)

    /** Opens the subscription details from the subscriptions overview. */
    object SUBSCRIPTIONS_OVERVIEW_DETAILS : ConfigConstant<Boolean>(Boolean::class.java, "subscriptions_overview_details", true)

    /** Checks the customer's eligibility before a product is offered. */
    object PRODUCT_ELIGIBILITY_CHECK : ConfigConstant<Boolean>(Boolean::class.java, "product_eligibility_check", true)

    /** The most status polls while opening an account; the same cap as ReceiptPoller's (MaxPollingAttempts). */
    @Suppress("UNCHECKED_CAST")
    val MAX_POLLING_ATTEMPTS: ConfigConstant<Long> = app.remoteconfig2.MaxPollingAttempts.INSTANCE as ConfigConstant<Long>
}
