package app.uri2

import app.navigation.ArgumentResolver

/**
 * Arguments of the inbox screen, which takes none: the route mapped to this class is opened as it
 * stands.
 */
class UriNormalizer : ArgumentResolver {
    override fun resolve(str: String): String = str
}
