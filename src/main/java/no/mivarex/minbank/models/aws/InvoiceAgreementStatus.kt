/*
 * Lists the three states an invoice agreement can take.
 */
package no.mivarex.minbank.models.aws

enum class InvoiceAgreementStatus {
    ACTIVE,
    PENDING,
    INVALID
}
