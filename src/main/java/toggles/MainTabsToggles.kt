package toggles

import app.core.ConfigConstant

/*
 * Toggles of the overview and payments tabs and of the screens they lead to, keyed in the remote
 * config. Each is on unless said otherwise.
 */

/** The overview's currency calculator card. */
object CurrencyCalculatorToggle : ConfigConstant<Boolean>(Boolean::class.java, "currency_calculator", true)

/** The overview's e-invoice list (or carousel under the redesign). */
object EInvoiceToggle : ConfigConstant<Boolean>(Boolean::class.java, "einvoice_overview", true)

/** The redesigned home screen (carousel cards, journey titles). Off until the config says so. */
object HomeRedesignToggle : ConfigConstant<Boolean>(Boolean::class.java, "home_redesign", false)

/** The promotion shown once for the redesigned home screen. Off until the config says so. */
object HomeRedesignPromotionToggle : ConfigConstant<Boolean>(Boolean::class.java, "home_redesign_promotion", false)

/** The overview's prequalification letter card. */
object PreQualificationLetterToggle : ConfigConstant<Boolean>(Boolean::class.java, "prequalification_letter", true)

/** The overview's teaser (survey) card. */
object TeasersToggle : ConfigConstant<Boolean>(Boolean::class.java, "teasers", true)

/** The overview's tips list. */
object TipsToggle : ConfigConstant<Boolean>(Boolean::class.java, "tips", true)

/** The scan-invoice action. */
object InvoiceScannerToggle : ConfigConstant<Boolean>(Boolean::class.java, "invoice_scanner", true)

/** The transfer actions of the account screens. */
object TransferActionsToggle : ConfigConstant<Boolean>(Boolean::class.java, "transfer_actions", true)

/** Shaking the phone on the transaction details. Off until the config says so. */
object MoneyShakeToggle : ConfigConstant<Boolean>(Boolean::class.java, "money_shake", false)

/** External bank accounts as payment accounts. Off until the config says so. */
object ExternalBankAccountToggle : ConfigConstant<Boolean>(Boolean::class.java, "external_bank_account", false)

/** External savings accounts as payment accounts. Off until the config says so. */
object ExternalSavingsAccountToggle : ConfigConstant<Boolean>(Boolean::class.java, "external_savings_account", false)

/** The tip on moving accounts by drag and drop. */
object DragAndDropToggle : ConfigConstant<Boolean>(Boolean::class.java, "drag_and_drop", true)

/** The tip on external bank providers' accounts. */
object ExternalProviderToggle : ConfigConstant<Boolean>(Boolean::class.java, "external_provider", true)

/** The tip on the overview's hero (balance) cards. */
object HeroToggle : ConfigConstant<Boolean>(Boolean::class.java, "hero", true)

/** The tip on paying by swiping an account. */
object SwipePayToggle : ConfigConstant<Boolean>(Boolean::class.java, "swipe_pay", true)

/** The tip of the foundation's vote. Off until the config says so. */
object VotingToggle : ConfigConstant<Boolean>(Boolean::class.java, "voting", false)
