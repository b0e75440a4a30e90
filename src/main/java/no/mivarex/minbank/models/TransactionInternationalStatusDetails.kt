/*
 * Detail codes for international transaction status, a smaller set than the domestic one.
 */
package no.mivarex.minbank.models

enum class TransactionInternationalStatusDetails {
    ACTIVE,
    CANCELLED,
    IN_PROGRESS,

    LACK_OF_FUNDS,
    SCA_NEEDED,
    STOPPED_BY_USER,
    TO_BE_APPROVED,
    OTHER
}
