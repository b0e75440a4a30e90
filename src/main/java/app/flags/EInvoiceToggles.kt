package app.flags

import app.core.ConfigConstant

// The sections of the e-invoice overview (EInvoiceOverviewFragment), each loaded while its toggle is on.

/** Loads the customer's e-invoice agreement. */
object AgreementToggle : ConfigConstant<Boolean>(Boolean::class.java, "einvoice_agreement", true)

/**
 * Loads the received invoice forwards and listens for their updates: the same switch as the view
 * model's [flags.InvoiceForwardsToggle], so the screen and its view model agree.
 */
object InvoiceForwardToggle : ConfigConstant<Boolean>(
    Boolean::class.java, flags.InvoiceForwardsToggle.key, flags.InvoiceForwardsToggle.defaultValue
)
