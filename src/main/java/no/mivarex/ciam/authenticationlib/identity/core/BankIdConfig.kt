/*
 * BankID request settings: response type, scope and an optional access token manager id.
 */
package no.mivarex.ciam.authenticationlib.identity.core

data class BankIdConfig(
    val responseType: String,
    val scope: String,
    val accessTokenManagerId: String? = null,
)
