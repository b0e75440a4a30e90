package no.mivarex.minbank.features.payments.international.paymentpurpose.compose

/**
 * No-op cancel callback used by [PaymentPurposeScreenPreviewLambda].
 */
internal object PaymentPurposeScreenOnCancel : () -> Unit {

    /**
     * Does nothing, so cancelling in the preview leaves the screen as it is.
     */
    override fun invoke() {}
}
