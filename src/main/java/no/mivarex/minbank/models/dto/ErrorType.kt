/*
 * Enumerates error kinds: partial success, token and consent states, failure.
 */
package no.mivarex.minbank.models.dto

enum class ErrorType {
    PARTIAL_SUCCESS,
    TOKEN_EXPIRED,
    TOKEN_INVALID,
    CONSENT_UPDATED,
    CONSENT_REJECTED,
    CONSENT_PENDING,
    FAILED
}
