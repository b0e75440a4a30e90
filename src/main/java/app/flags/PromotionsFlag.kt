package app.flags

import app.core.ConfigConstant

/**
 * Turns on the promotions of the bank's own promotion service. Off until the remote config says
 * otherwise.
 */
object PromotionsFlag : ConfigConstant<Boolean>(Boolean::class.java, "promotions", false)
