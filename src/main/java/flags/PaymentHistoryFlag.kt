package flags

import app.core.ConfigConstant

/** Opens a subscription's payment history from its last-payment row (SubscriptionDetailViewModel). */
object PaymentHistoryFlag : ConfigConstant<Boolean>(Boolean::class.java, "subscription_payment_history", true)
