@file:JvmName("InternationalPaymentActionsKt")

package no.mivarex.minbank.models.aws

// Only the delete permission is carried over; every other action is disabled.
fun InternationalPaymentActions.toPaymentActions(): PaymentActions {
    // Arguments are positional: canDelete goes first, followed by ten fixed false values.
    return PaymentActions(
            canDelete,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false
    )
}
