package featuretoggles

import app.core.ConfigConstant

/*
 * Toggles of the payment flow that the remote config switches.
 */
object FeatureToggle {
    /** The money animation after a payment whose message names it (PaymentFlowFragment); off unless the remote config turns it on. */
    object MONEY_ANIMATION : ConfigConstant<Boolean>(Boolean::class.java, "feature_money_animation", false)
}
