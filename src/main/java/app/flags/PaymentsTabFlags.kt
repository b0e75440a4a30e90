package app.flags

import app.core.ConfigConstant

/*
 * Toggles of the Payments tab (PaymentsFragment) and of its overview loader, keyed in the remote
 * config. Each is on unless said otherwise.
 */

/** Invoices are loaded into the Payments tab's list. */
object InvoicesEnabledFlag : ConfigConstant<Boolean>(Boolean::class.java, "payments_invoices_enabled", true)

/** The pay-by-card-manually action of the tab's menu. Off until the config says so. */
object FlagEnableManualCreditCardPayment : ConfigConstant<Boolean>(Boolean::class.java, "manual_credit_card_payment", false)

/** The new-payment action of the tab's menu. */
object FlagFeatureDetectBarcodeQr : ConfigConstant<Boolean>(Boolean::class.java, "payments_new_payment_action", true)

/** The tab's floating new-transfer/new-payment menu. */
object FlagFeatureFabMenu : ConfigConstant<Boolean>(Boolean::class.java, "payments_fab_menu", true)

/** The first shortcut of the tab's toolbar. */
object FlagFeatureFixedTextShortcuts : ConfigConstant<Boolean>(Boolean::class.java, "payments_first_shortcut", true)

/** The second shortcut of the tab's toolbar. */
object FlagFeatureSecondShortcutButtonEnabled : ConfigConstant<Boolean>(Boolean::class.java, "payments_second_shortcut", true)

/** The pending status loads before the whole list. Off until the config says so. */
object FlagObservePendingStatus : ConfigConstant<Boolean>(Boolean::class.java, "payments_observe_pending_status", false)

/** The requests action of the tab's menu. */
object FlagPendingActionsEnabledFlag : ConfigConstant<Boolean>(Boolean::class.java, "payments_requests_action", true)

/** A pending invoice's row opens its details. */
object FlagPendingInvoiceFeatureEnabled : ConfigConstant<Boolean>(Boolean::class.java, "pending_invoice_details", true)

/** A pending payment's row opens it in the payment flow. */
object FlagPendingPaymentFeatureEnabled : ConfigConstant<Boolean>(Boolean::class.java, "pending_payment_details", true)

/** The tab's list of pending payments and invoices. */
object FlagPendingPaymentsListEnabled : ConfigConstant<Boolean>(Boolean::class.java, "pending_payments_list", true)

/** A new payment starts from the contacts list. Off until the config says so. */
object FlagShowContactsPaymentFlow : ConfigConstant<Boolean>(Boolean::class.java, "contacts_payment_flow", false)
