/*
 * Holds a client-credential scope and an approval scope for both push-notification and app2app
 * flows.
 */
package no.mivarex.ciam.authenticationlib.identity.core

data class ConsentConfig(
    val pushNotificationClientCredentialScope: String,
    val pushNotificationApprovalScope: String,
    val app2appClientCredentialScope: String,
    val app2appApprovalScope: String,
)
