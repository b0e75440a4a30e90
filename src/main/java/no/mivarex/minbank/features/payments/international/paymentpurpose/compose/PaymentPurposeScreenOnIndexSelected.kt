package no.mivarex.minbank.features.payments.international.paymentpurpose.compose

/**
 * No-op index callback used by [PaymentPurposeScreenPreviewLambda].
 */
internal object PaymentPurposeScreenOnIndexSelected : (Int) -> Unit {

    /**
     * Ignores the index, so any value, even out of range, is accepted.
     */
    override fun invoke(index: Int) {}
}
