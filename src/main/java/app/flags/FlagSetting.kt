package app.flags

import app.core.ConfigConstant

/*
 * Settings of the payment overview that the remote config switches.
 */
object FlagSetting {
    /** The scan-an-invoice button of the payment overview (PaymentOverviewFragment); on unless the remote config turns it off. */
    object INVOICE_SCANNER : ConfigConstant<Boolean>(Boolean::class.java, "feature_invoice_scanner", true)

    /** The actions menu (approve/delete) of the pending invoices' rows (PendingInvoicesFragment); on unless the remote config turns it off. */
    object PENDING_PAYMENT_ACTIONS : ConfigConstant<Boolean>(Boolean::class.java, "feature_pending_payment_actions", true)
}
