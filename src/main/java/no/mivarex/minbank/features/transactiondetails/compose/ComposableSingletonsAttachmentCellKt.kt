package no.mivarex.minbank.features.transactiondetails.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import no.mivarex.eufemia.compose.theming.EufemiaTheme

/**
 * Fixed sample states for the attachment cells, one lambda per item variant. Every click callback
 * is a no-op, so these only render and never react to taps.
 */
internal object ComposableSingletonsAttachmentCellKt {

    /**
     * Receipt in its normal state: it has an uploaded date, no error text and is not loading.
     */
    @JvmField
    val `lambda-1`: Function2<Composer, Int, Any?> = composableLambdaInstance(
        -1657518485,
        false,
    ) { composer: Composer, i: Int ->
        if ((i and 0xb) == 2) {
            // Recomposition is skipped only when the masked flags equal 2 and the composer is also
            // skipping; otherwise the whole list is emitted again.
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
        }

        // Full width on the theme's background colour, so each sample cell is drawn the same way
        // in every lambda.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    EufemiaTheme.colors.background,
                ),
        ) {
            attachmentCells(
                items = BottomSheetItem.ReceiptItem(
                    title = "Receipt",
                    buttonText = "View",
                    uploadedDate = "Uploaded date",
                    contentDescription = AttributeIdsF.attachmentIcon,
                    isLoading = false,
                ),
                onClickReceipt = {},
                onClickHelp = {},
                onClickEInvoice = {},
            )
        }
    } // composableLambdaInstance

    /**
     * Receipt error state: uploadedDate is null and errorText is set instead.
     */
    @JvmField
    val `lambda-2`: Function2<Composer, Int, Any?> = composableLambdaInstance(
        1435143745,
        false,
    ) { composer: Composer, i: Int ->
        if ((i and 0xb) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
        }

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    EufemiaTheme.colors.background,
                ),
        ) {
            attachmentCells(
                items = BottomSheetItem.ReceiptItem(
                    title = "Receipt",
                    buttonText = "View",
                    uploadedDate = null,
                    contentDescription = AttributeIdsF.attachmentIcon,
                    isLoading = false,
                    errorText = "Error",
                ),
                onClickReceipt = {},
                onClickHelp = {},
                onClickEInvoice = {},
            )
        }
    } // composableLambdaInstance

    /**
     * Receipt not yet added: the upload variant carries no date, loading flag or error text.
     */
    @JvmField
    val `lambda-3`: Function2<Composer, Int, Any?> = composableLambdaInstance(
        1277046604,
        false,
    ) { composer: Composer, i: Int ->
        if ((i and 0xb) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
        }

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    EufemiaTheme.colors.background,
                ),
        ) {
            attachmentCells(
                items = BottomSheetItem.UploadReceiptItem(
                    title = "Add receipt",
                    buttonText = "Upload",
                    contentDescription = AttributeIdsF.attachmentIcon,
                ),
                onClickReceipt = {},
                onClickHelp = {},
                onClickEInvoice = {},
            )
        }
    } // composableLambdaInstance

    /**
     * E-invoice variant; its title and button text come from shared constants rather than
     * literals.
     */
    @JvmField
    val `lambda-4`: Function2<Composer, Int, Any?> = composableLambdaInstance(
        588385795,
        false,
    ) { composer: Composer, i: Int ->
        if ((i and 0xb) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
        }

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    EufemiaTheme.colors.background,
                ),
        ) {
            attachmentCells(
                items = BottomSheetItem.EInvoiceItem(
                    title = SlotConstants.eInvoiceTitle,
                    buttonText = SlotConstants.eInvoiceButtonText,
                    contentDescription = AttributeIdsF.attachmentIcon,
                    url = "www.url.no",
                ),
                onClickReceipt = {},
                onClickHelp = {},
                onClickEInvoice = {},
            )
        }
    } // composableLambdaInstance
}
