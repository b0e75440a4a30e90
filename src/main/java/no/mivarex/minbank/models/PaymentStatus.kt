package no.mivarex.minbank.models

enum class PaymentStatus {
    ACTIVE,
    STOPPED,
    PROCESSING,
    PROCESSED,
    READONLY,
    ACCEPTED,
    /**
     * OTHER is shared: both response mappings return it for an OTHER response.
     */
    OTHER,

    // Domestic payment statuses:
    EXECUTED,
    REJECTED,
    NOT_AUTHORIZED,
    PENDING,

    // International payment statuses:
    ACCEPTED_FOR_EXECUTION,
}
