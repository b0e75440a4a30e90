/*
 * Empty Function0 singleton, passed third to UploadReceiptBottomSheet in bottomSheetPreview.
 */
package no.mivarex.minbank.features.transactiondetails.compose

object ComposableSingletonsUploadReceiptBottomSheetKt1C : Function0<Unit> {
    override operator fun invoke() {
    }
}
