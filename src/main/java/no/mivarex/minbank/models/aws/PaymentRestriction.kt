/*
 * Kinds of restriction that may apply to a payment, including none.
 */
package no.mivarex.minbank.models.aws

enum class PaymentRestriction {
    NONE,
    BSU,
    SUPERSPAR,
    ASK,
}
