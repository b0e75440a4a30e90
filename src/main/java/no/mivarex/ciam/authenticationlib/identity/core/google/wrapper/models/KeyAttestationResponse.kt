/*
 * Pairs an attestation certificate chain with the Base64 text form of its certificates.
 */
package no.mivarex.ciam.authenticationlib.identity.core.google.wrapper.models

import java.security.cert.Certificate

data class KeyAttestationResponse(
    val certificateChain: List<Certificate>,
    val certificateChainInBase64String: List<String>
)
