/*
 * Package-private class with an empty body; it declares no fields or methods.
 */
package no.mivarex.ciam.authenticationlib.identity.core.attestationHelper;

class ASN1Parsing {
}
