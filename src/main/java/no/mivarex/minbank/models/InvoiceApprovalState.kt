/*
 * Invoice states covering approval (pending, approved, failed) and deletion (pending, deleted, not
 * deleted).
 */
package no.mivarex.minbank.models

enum class InvoiceApprovalState {
    NOT_APPROVED,
    PENDING_APPROVAL,
    APPROVED,
    FAILED,
    PENDING_DELETE,
    DELETED,
    NOT_DELETED
}
