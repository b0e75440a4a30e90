package toggles

import app.core.ConfigConstant

/**
 * Feature toggles keyed in the remote config.
 */
object FeatureToggle {
    /** Shows the recipient type chips and the add-recipient actions for international recipients. */
    object InternationalRecipients : ConfigConstant<Boolean>(Boolean::class.java, "international_recipients", true)

    /** Lets the user download the invoice from the invoice overview. */
    object INVOICE_DOWNLOAD : ConfigConstant<Boolean>(Boolean::class.java, "invoice_download", true)

    /** The product code of debt accounts, which can't be enabled as external accounts. */
    object DEBT_ACCOUNT : ConfigConstant<Int>(Int::class.java, "debt_account_product_code", 0)
}
