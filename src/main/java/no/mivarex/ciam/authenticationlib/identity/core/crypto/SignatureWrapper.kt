/*
 * Declares no members; SignatureWrapperImpl defines its signing methods itself.
 */
package no.mivarex.ciam.authenticationlib.identity.core.crypto

internal interface SignatureWrapper {
}
