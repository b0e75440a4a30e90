package app.flags

import app.core.ConfigConstant

/**
 * Shows the home-redesign promotion once on the overview. Off until the remote config says otherwise.
 */
object HomeRedesignPromotionToggle : ConfigConstant<Boolean>(Boolean::class.java, "home_redesign_promotion", false)
