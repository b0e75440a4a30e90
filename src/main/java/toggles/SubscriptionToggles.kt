package toggles

import app.core.ConfigConstant

// The sections of the subscription details (SubscriptionDetailsFragment), each shown while its toggle is on.

/** Loads the card the subscription is charged to. */
object SubscriptionCardToggle : ConfigConstant<Boolean>(Boolean::class.java, "subscription_card", true)

/** Offers to cancel (hide) the subscription. */
object CancelSubscriptionToggle : ConfigConstant<Boolean>(Boolean::class.java, "subscription_cancel", true)
