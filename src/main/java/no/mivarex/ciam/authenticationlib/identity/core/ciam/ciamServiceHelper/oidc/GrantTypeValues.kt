/*
 * Holds OAuth grant type strings and exposes three of them through companion getters; the
 * authorization-code value is read from StringLookup when the companion initialises, and the
 * others are literals.
 */
package no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.oidc

import strings.StringLookup

internal class GrantTypeValues {
    companion object {
        private val AUTHORIZATION_CODE = StringLookup.get(13527)
        private val IMPLICIT = "implicit"
        private val REFRESH_TOKEN = "refresh_token"
        private val CLIENT_CREDENTIALS = "client_credentials"

        fun getAuthorizationCode(): String = AUTHORIZATION_CODE

        fun getRefreshToken(): String = REFRESH_TOKEN

        fun getClientCredentials(): String = CLIENT_CREDENTIALS
    }
}
