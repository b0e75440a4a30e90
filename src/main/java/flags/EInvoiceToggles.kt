package flags

import app.core.ConfigConstant

/*
 * The sections that the e-invoice overview's view model (EInvoiceOverviewViewModel) builds, one
 * toggle per section.
 */
object ExternalBankConsentToggle : ConfigConstant<Boolean>(Boolean::class.java, "einvoice_external_bank_consent", true)

object InvoiceForwardsToggle : ConfigConstant<Boolean>(Boolean::class.java, "einvoice_forwards", true)

object InvoiceRoutingToggle : ConfigConstant<Boolean>(Boolean::class.java, "einvoice_routing", true)
