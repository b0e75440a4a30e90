package app.remoteconfig2

import app.core.ConfigConstant

/*
 * Remote config entries of the Payments tab.
 */

/** A new payment opens the direct-contact document instead of the payment flow. Off until the config says so. */
object FlagDirectContactPayments : ConfigConstant<Boolean>(Boolean::class.java, "direct_contact_payments", false)

/** How many invoices can be forwarded at most; also the page size of the tab's invoices. */
object MaxInvoiceForwards : ConfigConstant<Long>(Long::class.java, "max_invoice_forwards", 10L)
