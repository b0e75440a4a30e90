package flags

import app.core.ConfigConstant

/*
 * Whether a link of the app may open its screen, one toggle per screen (app.deeplink.DeepLinkHandler).
 * Each is on until the remote config turns it off; a link to a screen that is off is logged and left
 * unopened.
 */
object OaFeatureToggle : ConfigConstant<Boolean>(Boolean::class.java, "deeplink_oa", true)

object EiFeatureToggle : ConfigConstant<Boolean>(Boolean::class.java, "deeplink_ei", true)

object DdFeatureToggle : ConfigConstant<Boolean>(Boolean::class.java, "deeplink_dd", true)

object SoFeatureToggle : ConfigConstant<Boolean>(Boolean::class.java, "deeplink_so", true)

object RcFeatureToggle : ConfigConstant<Boolean>(Boolean::class.java, "deeplink_rc", true)
