package toggles

import app.core.ConfigConstant

// Written from their caller (the card details screen: CardDetailsViewModel); each is read from the toggle store by its key.

/** The card's usage-limit settings row. */
object CardSettingsToggle : ConfigConstant<Boolean>(Boolean::class.java, "card_settings", true)

/** The increase/decrease limit rows of an active credit card that the user's account owns. */
object CardLimitToggle : ConfigConstant<Boolean>(Boolean::class.java, "card_limit", true)

/** The order-status timeline of a card with an order in progress. */
object CardOrderStatusToggle : ConfigConstant<Boolean>(Boolean::class.java, "card_order_status", true)

/** Reordering a credit card in the app. */
object CardReorderToggle : ConfigConstant<Boolean>(Boolean::class.java, "card_reorder", true)

/** The extended credit-card reorder (counts as mobile ordering with CardReorderToggle). */
object CardReorderExtendedToggle : ConfigConstant<Boolean>(Boolean::class.java, "card_reorder_extended", false)

/** Reordering a debit card in the app. */
object VirtualCardReorderToggle : ConfigConstant<Boolean>(Boolean::class.java, "virtual_card_reorder", true)

/** The promotion row of a Mastercard. */
object MastercardPromotionToggle : ConfigConstant<Boolean>(Boolean::class.java, "mastercard_promotion", false)
