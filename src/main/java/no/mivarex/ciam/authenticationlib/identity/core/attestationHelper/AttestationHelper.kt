/*
 * Declares an attestation helper type that has no members of its own.
 */
package no.mivarex.ciam.authenticationlib.identity.core.attestationHelper

interface AttestationHelper
