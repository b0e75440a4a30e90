/*
 * Selects which of the two encrypted files holds a value.
 */
package no.mivarex.ciam.authenticationlib.identity.core.encryption

enum class EncryptionLevel {
    USER,
    DEVICE
}
