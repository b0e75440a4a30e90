/*
 * Six document kinds, declared alphabetically so that ordinal order matches name order.
 */
package no.mivarex.minbank.models.aws

enum class DocumentType {
    COLLECTION_NOTICE,
    DUNNING,
    ENFORCEMENT_WARNING,
    INVOICE,
    PAYMENT_REQUEST,
    REMINDER
}
