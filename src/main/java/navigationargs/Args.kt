package navigationargs

import app.navigation.ArgumentResolver

/**
 * Arguments of a screen that takes none: the route that the navigator maps to this class is
 * opened unchanged.
 */
class Args : ArgumentResolver {
    override fun resolve(str: String): String = str
}
