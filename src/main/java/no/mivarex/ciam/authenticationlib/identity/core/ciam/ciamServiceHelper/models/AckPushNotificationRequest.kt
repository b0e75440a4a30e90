/*
 * Serializable request body holding a single jwks string field.
 */
package no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models

import kotlinx.serialization.Serializable

@Serializable
data class AckPushNotificationRequest(
    private val jwks: String,
)
