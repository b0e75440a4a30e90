/*
 * Lists the roles a participant can hold, including an UNKNOWN value.
 */
package no.mivarex.minbank.models.aws

enum class ParticipantRole {
    BORROWER,
    CO_BORROWER,
    UNKNOWN,
}
