/*
 * Resolver that adds nothing and returns the base URL unchanged.
 */
package app.url

import app.navigation.ArgumentResolver

internal class PassthroughUrl : ArgumentResolver {
    override fun resolve(baseUrl: String): String {
        return baseUrl
    }

    companion object
}
