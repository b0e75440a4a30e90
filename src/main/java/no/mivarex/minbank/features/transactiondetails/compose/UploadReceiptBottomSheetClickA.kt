package no.mivarex.minbank.features.transactiondetails.compose

// Click handler that does nothing.
object UploadReceiptBottomSheetClickA : () -> Unit {

    /**
     * Empty body. Being an object, one shared instance serves every caller.
     */
    override fun invoke() {
    }
}
