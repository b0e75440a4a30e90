/*
 * Four kinds of standing order; toPaymentType cannot convert FUNDS_ORDER.
 */
package no.mivarex.minbank.models.aws

enum class StandingOrderType {
    PAYMENT_ORDER,
    TRANSFER_ORDER,
    SAVINGS_ORDER,
    FUNDS_ORDER,
}
