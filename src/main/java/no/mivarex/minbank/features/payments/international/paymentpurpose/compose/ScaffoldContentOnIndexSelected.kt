package no.mivarex.minbank.features.payments.international.paymentpurpose.compose

/**
 * No-op index callback used by [ScaffoldContentPreviewLambda].
 */
internal object ScaffoldContentOnIndexSelected : (Int) -> Unit {

    /**
     * Ignores the index, including negative or out-of-range values.
     */
    override fun invoke(index: Int) {}
}
