/*
 * Empty Function0 singleton, given to SelectItem as its last argument in optionItemPreview.
 */
package no.mivarex.minbank.features.transactiondetails.compose

object ComposableSingletonsUploadReceiptBottomSheetKt2A : Function0<Unit> {
    override operator fun invoke() {
    }
}
