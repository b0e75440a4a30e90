/*
 * Four fixed composable lambdas, each showing one state of the attachment cell. Each one builds a
 * full-width LazyColumn on the theme background color and hands a single BottomSheetItem to
 * attachmentCell. The states are a loaded receipt, a receipt with an error, an upload prompt and
 * an e-invoice. All three click callbacks are empty lambdas, so taps do nothing here.
 */
package no.mivarex.minbank.features.transactiondetails.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import no.mivarex.eufemia.compose.theming.EufemiaTheme

/**
 * Each lambda is a val of an object, so it is built once when the object is first used and the
 * same instance is reused after that.
 */
internal object ComposableSingletonsAttachmentCellKt {

    /**
     * Normal receipt state: a description is given, isLoading is false and no errorMessage is
     * passed.
     */
    val `lambda-1`: @Composable () -> Unit = {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    EufemiaTheme.colors.background,
                ),
        ) {
            // This runs inside the LazyColumn's list-building block, not as direct composition, so
            // attachmentCell contributes its rows to the list scope.
            attachmentCell(
                sheetItem = BottomSheetItem.ReceiptItem(
                    title = "Receipt",
                    buttonText = "View",
                    description = "Uploaded date",
                    icon = AttributeIdsF.attachmentIcon,
                    isLoading = false,
                ),
                viewReceiptClicked = {},
                eInvoiceClicked = {},
                uploadReceiptClicked = {},
            )
        }
    }

    /**
     * Receipt error state: description is null and errorMessage is set instead.
     */
    val `lambda-2`: @Composable () -> Unit = {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    EufemiaTheme.colors.background,
                ),
        ) {
            // The callbacks are no-ops, so this state shows only what is rendered.
            attachmentCell(
                sheetItem = BottomSheetItem.ReceiptItem(
                    title = "Receipt",
                    buttonText = "View",
                    description = null,
                    icon = AttributeIdsF.attachmentIcon,
                    isLoading = false,
                    errorMessage = "Error",
                ),
                viewReceiptClicked = {},
                eInvoiceClicked = {},
                uploadReceiptClicked = {},
            )
        }
    }

    /**
     * Upload prompt state: only title, button text and icon are passed, with no description,
     * loading flag or error.
     */
    val `lambda-3`: @Composable () -> Unit = {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    EufemiaTheme.colors.background,
                ),
        ) {
            attachmentCell(
                sheetItem = BottomSheetItem.UploadReceiptItem(
                    title = "Add receipt",
                    buttonText = "Upload",
                    icon = AttributeIdsF.attachmentIcon,
                ),
                viewReceiptClicked = {},
                eInvoiceClicked = {},
                uploadReceiptClicked = {},
            )
        }
    }

    /**
     * E-invoice state: the title and button text come from SlotConstants rather than inline
     * strings, and a sample url string is passed.
     */
    val `lambda-4`: @Composable () -> Unit = {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    EufemiaTheme.colors.background,
                ),
        ) {
            attachmentCell(
                sheetItem = BottomSheetItem.EInvoiceItem(
                    title = SlotConstants.eInvoiceTitle,
                    buttonText = SlotConstants.eInvoiceButtonText,
                    icon = AttributeIdsF.attachmentIcon,
                    url = "www.url.no",
                ),
                viewReceiptClicked = {},
                eInvoiceClicked = {},
                uploadReceiptClicked = {},
            )
        }
    }
}
