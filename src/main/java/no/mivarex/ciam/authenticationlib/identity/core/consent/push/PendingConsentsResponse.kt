/*
 * Decodes the pending-consents response, whose "pending_requests" array holds one
 * PushConsentDetailsResponse per waiting consent.
 */
package no.mivarex.ciam.authenticationlib.identity.core.consent.push

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.ArrayList

@Serializable
data class PendingConsentsResponse(
    @SerialName("pending_requests")
    val pendingConsents: ArrayList<PushConsentDetailsResponse>,
)
