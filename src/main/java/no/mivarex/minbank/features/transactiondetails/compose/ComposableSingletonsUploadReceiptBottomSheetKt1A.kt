/*
 * Empty Function0 singleton, passed first to UploadReceiptBottomSheet in bottomSheetPreview.
 */
package no.mivarex.minbank.features.transactiondetails.compose

object ComposableSingletonsUploadReceiptBottomSheetKt1A : Function0<Unit> {
    override operator fun invoke() {
    }
}
