/*
 * Enumerates the five states an invoice forward can take.
 */
package no.mivarex.minbank.models.aws

enum class InvoiceForwardStatus {
    PENDING,
    ACTIVE,
    REJECTED,
    DELETED,
    UNKNOWN
}
