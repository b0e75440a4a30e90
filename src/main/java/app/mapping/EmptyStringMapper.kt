/*
 * Resolves every argument key to an empty string, whatever the key.
 */
package app.mapping

import app.navigation.ArgumentResolver

class EmptyStringMapper : ArgumentResolver {
    override fun resolve(key: String): String = ""

    companion object
}
