/*
 * Maps a standing order's type to the PaymentType used when editing it, and pins the JVM class
 * name to StandingOrderTypeKt for Java callers.
 */
@file:JvmName("StandingOrderTypeKt")

package no.mivarex.minbank.models.aws

import no.mivarex.minbank.models.dto.PaymentType

fun StandingOrderType.toPaymentType(): PaymentType {
    return when (this) {
        StandingOrderType.PAYMENT_ORDER -> PaymentType.PAYMENT
        StandingOrderType.TRANSFER_ORDER -> PaymentType.TRANSFER
        StandingOrderType.SAVINGS_ORDER -> PaymentType.FIXED_SAVING
        else -> {
            throw IllegalArgumentException("Only Recurring Payments, Transfers and Savings can be edited")
        }
    }
}
