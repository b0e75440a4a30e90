package no.mivarex.minbank.features.payments.international.paymentpurpose.compose

/**
 * No-op purpose callback used by [ScaffoldContentPreviewLambda].
 */
internal object ScaffoldContentOnPurposeChanged : (String) -> Unit {

    /**
     * Discards the text, so the preview keeps its fixed sample description.
     */
    override fun invoke(value: String) {}
}
