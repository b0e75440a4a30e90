package flags

import app.core.ConfigConstant

/*
 * Written from their caller (the card details screen: CardDetailsFragment): the order status is
 * fetched for a card with an order in progress, and a credit card is reordered through its SSO
 * page unless the in-app reorder is on.
 */
object CardOrderStatusFlag : ConfigConstant<Boolean>(Boolean::class.java, "card_order_status_fetch", true)

object CreditCardReorderFlag : ConfigConstant<Boolean>(Boolean::class.java, "credit_card_reorder", true)

object CreditCardInAppReorderFlag : ConfigConstant<Boolean>(Boolean::class.java, "credit_card_in_app_reorder", false)
