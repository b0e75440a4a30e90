/*
 * Enumerates the three actions an InvoiceForwardUpdateRequest can carry.
 */
package no.mivarex.minbank.models.aws

enum class InvoiceForwardUpdateAction {
    ACCEPT,
    REJECT,
    WITHDRAW
}
