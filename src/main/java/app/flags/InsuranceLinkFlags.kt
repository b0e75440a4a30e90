package app.flags

import app.core.ConfigConstant

/*
 * How the insurance overview opens its links: the claims page inside the app (SAML web page) rather
 * than in the browser, and in-app navigation instead of the web document page. Both are off until
 * the remote config turns them on.
 */
object InAppLinkFlag : ConfigConstant<Boolean>(Boolean::class.java, "insurance_in_app_link", false)

object InAppNavigationFlag : ConfigConstant<Boolean>(Boolean::class.java, "insurance_in_app_navigation", false)
