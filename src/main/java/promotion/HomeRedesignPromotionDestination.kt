package promotion

import app.navigation.ArgumentResolver

/**
 * Navigation arguments of the home redesign promotion sheet: it takes none, so the destination's
 * route is used as it is.
 */
class HomeRedesignPromotionDestination : ArgumentResolver {
    override fun resolve(baseUrl: String): String = baseUrl
}
