/*
 * Carries the hex client public key and key proof that createClientCredentials returns.
 */
package no.mivarex.ciam.authenticationlib.identity.core.ciam.ciamServiceHelper.srp6

data class SrpClientCredentials(val clientPublicKey: String, val clientKeyProof: String)
