/*
 * Two ways a payment can be carried out, normal or instant.
 */
package no.mivarex.minbank.models.aws

enum class PaymentExecutionType {
    NORMAL,
    INSTANT
}
