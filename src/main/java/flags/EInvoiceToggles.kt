package flags

import app.core.ConfigConstant

/*
 * The sections that the e-invoice overview's view model (EInvoiceOverviewViewModel) builds, one
 * toggle per section.
 */
object ExternalBankConsentToggle : ConfigConstant<Boolean>(Boolean::class.java, "einvoice_external_bank_consent", true)

object InvoiceForwardsToggle : ConfigConstant<Boolean>(Boolean::class.java, "einvoice_forwards", true)

object InvoiceRoutingToggle : ConfigConstant<Boolean>(Boolean::class.java, "einvoice_routing", true)

/** A tap on an invoice carousel card (or its button, when action is required) opens the payment flow (InvoiceCarouselCardsViewModel). */
object InvoiceSelectionFlag : ConfigConstant<Boolean>(Boolean::class.java, "invoice_carousel_selection", true)
