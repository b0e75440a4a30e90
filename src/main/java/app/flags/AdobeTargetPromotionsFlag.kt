package app.flags

import app.core.ConfigConstant

/**
 * Turns on the promotions that come from Adobe Target propositions; it takes precedence over
 * PromotionsFlag. Off until the remote config says otherwise.
 */
object AdobeTargetPromotionsFlag : ConfigConstant<Boolean>(Boolean::class.java, "adobe_target_promotions", false)
