package no.mivarex.minbank.features.payments.international.paymentpurpose.compose

/**
 * No-op confirm callback used by [PaymentPurposeScreenPreviewLambda].
 */
internal object PaymentPurposeScreenOnConfirm : () -> Unit {

    /**
     * Does nothing, so confirming in the preview triggers no further action.
     */
    override fun invoke() {}
}
