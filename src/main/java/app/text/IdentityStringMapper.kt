/*
 * Resolves each argument by returning the string unchanged, with an empty companion object.
 */
package app.text

import app.navigation.ArgumentResolver

class IdentityStringMapper : ArgumentResolver {
    override fun resolve(value: String): String = value

    companion object
}
