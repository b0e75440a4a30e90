/*
 * Converts domestic and international transaction status responses into the shared PaymentStatus,
 * so both payment kinds end up in one set of states. JvmName fixes the class name that Java
 * callers see.
 */
@file:JvmName("PaymentStatusKt")

package no.mivarex.minbank.models

/**
 * This when is exhaustive and has no else branch, so a new response constant stops compilation
 * until it is mapped here.
 */
internal fun TransactionStatusDomesticResponse.toDomesticPaymentStatus(): PaymentStatus {
    return when (this) {
        TransactionStatusDomesticResponse.RJCT -> PaymentStatus.REJECTED
        TransactionStatusDomesticResponse.ACSC -> PaymentStatus.EXECUTED
        TransactionStatusDomesticResponse.NAUT -> PaymentStatus.NOT_AUTHORIZED
        TransactionStatusDomesticResponse.PDNG -> PaymentStatus.PENDING
        TransactionStatusDomesticResponse.OTHER -> PaymentStatus.OTHER
    }
}

/**
 * Unlike the domestic mapping, ACSP gets its own ACCEPTED_FOR_EXECUTION state, and PATC rather
 * than NAUT yields NOT_AUTHORIZED.
 */
internal fun TransactionStatusInternationalResponse.toInternationalPaymentStatus(): PaymentStatus {
    return when (this) {
        TransactionStatusInternationalResponse.RJCT -> PaymentStatus.REJECTED
        TransactionStatusInternationalResponse.ACSC -> PaymentStatus.EXECUTED
        TransactionStatusInternationalResponse.ACSP -> PaymentStatus.ACCEPTED_FOR_EXECUTION
        TransactionStatusInternationalResponse.PATC -> PaymentStatus.NOT_AUTHORIZED
        TransactionStatusInternationalResponse.PDNG -> PaymentStatus.PENDING
        TransactionStatusInternationalResponse.OTHER -> PaymentStatus.OTHER
    }
}
