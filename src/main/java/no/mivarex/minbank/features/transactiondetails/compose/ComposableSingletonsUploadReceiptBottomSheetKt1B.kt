/*
 * Empty Function0 singleton, passed second to UploadReceiptBottomSheet in bottomSheetPreview.
 */
package no.mivarex.minbank.features.transactiondetails.compose

object ComposableSingletonsUploadReceiptBottomSheetKt1B : Function0<Unit> {
    override operator fun invoke() {
    }
}
