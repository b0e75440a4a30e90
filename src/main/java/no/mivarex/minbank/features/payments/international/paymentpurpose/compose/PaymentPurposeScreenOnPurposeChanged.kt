package no.mivarex.minbank.features.payments.international.paymentpurpose.compose

/**
 * No-op purpose callback used by [PaymentPurposeScreenPreviewLambda].
 */
internal object PaymentPurposeScreenOnPurposeChanged : (String) -> Unit {

    /**
     * Discards the typed text, so the preview keeps its sample description.
     */
    override fun invoke(value: String) {}
}
