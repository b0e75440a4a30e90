/*
 * Serializable response holding an attestation challenge, verification ID and Play Integrity nonce
 * as strings.
 */
package no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.models

import kotlinx.serialization.Serializable

@Serializable
data class AttestationInitResponse(
    val attestationChallenge: String,
    val attestationVerificationID: String,
    val playIntegrityNonce: String,
)
