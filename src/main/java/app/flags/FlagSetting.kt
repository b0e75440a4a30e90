package app.flags

import app.core.ConfigConstant

/*
 * Settings of the payment overview that the remote config switches.
 */
object FlagSetting {
    /** The scan-an-invoice button of the payment overview (PaymentOverviewFragment); on unless the remote config turns it off. */
    object INVOICE_SCANNER : ConfigConstant<Boolean>(Boolean::class.java, "feature_invoice_scanner", true)
}
