/*
 * Holds the response type and two scopes for a transaction approval request.
 */
package no.mivarex.ciam.authenticationlib.identity.core

data class TransactionApprovalConfig(
    val responseType: String,
    val scope: String,
    val pxpClientCredentialScope: String
)
