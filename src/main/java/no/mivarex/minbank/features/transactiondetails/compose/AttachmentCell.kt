/*
 * Renders the attachment row of a transaction detail list as one cell, chosen by the kind of
 * BottomSheetItem: an e-invoice, a receipt, an upload-receipt prompt or a loading shimmer. The
 * public attachmentCell extension is the entry point. For a null item it adds nothing; otherwise
 * it adds a spacer and then one lazy item whose content dispatches to a private composable for
 * that item kind. Each cell composable sends clicks back out through the lambda it is given, so
 * what happens on a click stays with the caller. The private preview functions wrap sample items
 * in EufemiaTheme with the standard overlay and the default loyalty program.
 */
package no.mivarex.minbank.features.transactiondetails.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import addition.Addition
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.CellAddition
import no.mivarex.tetris.library.components.cell.CellShimmer
import no.mivarex.tetris.library.components.cell.addition.MessageType
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.right.CellItem

@Composable
private fun AttachmentEInvoicePreview() {
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT,
    ) {
        EInvoiceCell(BottomSheetItem.EInvoiceItem(SlotConstants.previewText, SlotConstants.previewText, AttributeIdsF.previewIcon, "123"), {})
    }
}

/**
 * Shows the same receipt twice, once idle and once with isLoading true, so the text button and the
 * empty right slot can be compared.
 */
@Composable
private fun AttachmentReceiptPreview() {
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT,
    ) {
        Column {
            ReceiptCell(BottomSheetItem.ReceiptItem("Receipt", "Show", "Description", AttributeIdsF.previewIcon, false), {})
            ReceiptCell(BottomSheetItem.ReceiptItem("Receipt", "Show", "Description", AttributeIdsF.previewIcon, isLoading = true), {})
        }
    }
}

/**
 * Setting errorMessage sends ReceiptCell down its CellAddition branch rather than the plain Cell
 * branch.
 */
@Composable
private fun AttachmentReceiptWithErrorPreview() {
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT,
    ) {
        ReceiptCell(
            BottomSheetItem.ReceiptItem(
                "Receipt", "Show", "Description", AttributeIdsF.previewIcon, false,
                errorMessage =
                    "Ett raskt foksfargede pyramid over ryggen til den dovne hesten og krypet til siste hinderet",
            ),
            {},
        )
    }
}

@Composable
private fun AttachmentUploadReceiptPreview() {
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = LoyaltyProgram.DEFAULT,
    ) {
        UploadReceiptCell(BottomSheetItem.UploadReceiptItem("Receipt", "Upload", AttributeIdsF.previewIcon), {})
    }
}

/**
 * Title and button text go through stringResource, so for this item they are resource ids rather
 * than display text. A click hands item.url to the callback, and the caller decides what to do
 * with it.
 */
@Composable
private fun EInvoiceCell(
    item: BottomSheetItem.EInvoiceItem,
    eInvoiceClicked: (String) -> Unit,
) {
    Cell(
        left =
            CellSlot.IconSlot(
                IconSpec(
                    item.icon,
                    null,
                    EufemiaTheme.colors.iconTint,
                ),
            ),
        center =
            CenterSlot.TitleOnly(
                stringResource(item.title),
            ),
        right =
            CellItem.TextButton(
                text = stringResource(item.buttonText),
                onClick = {
                    eInvoiceClicked(item.url)
                },
            ),
        modifier =
            Modifier.testTag(
                "attachmentCell",
            ),
    )
}

/**
 * Builds the three slots first and only then picks the container, so the icon, center and right
 * content are identical whether or not an error is shown.
 */
@Composable
private fun ReceiptCell(
    item: BottomSheetItem.ReceiptItem,
    viewReceiptClicked: () -> Unit,
) {
    val iconSlot =
        CellSlot.IconSlot(
            IconSpec(item.icon, null, EufemiaTheme.colors.iconTint),
        )
    // A null description yields a title-only center. Any non-null value, even an empty one, is
    // shown as a label.
    val centerSlot =
        if (item.description != null) {
            CenterSlot.TitleWithLabel(item.title, item.description)
        } else {
            CenterSlot.TitleOnly(item.title)
        }
    // While isLoading is true the right slot is CellItem.Empty, so there is no button and
    // viewReceiptClicked cannot fire until loading ends.
    val rightItem =
        when (item.isLoading) {
            true -> CellItem.Empty
            false ->
                CellItem.TextButton(
                    text = item.buttonText,
                    onClick = {
                        viewReceiptClicked()
                    },
                )
        }
    // A non-null errorMessage switches to CellAddition, which attaches the text as an ERROR-type
    // message. It also tags the cell receiptWithErrorCell instead of attachmentCell, so tests can
    // tell the two states apart.
    if (item.errorMessage != null) {
        CellAddition(
            left = iconSlot,
            centerSlot = centerSlot,
            rightSlot = rightItem,
            addition = Addition.Message(item.errorMessage, MessageType.ERROR),
            modifier = Modifier.testTag("receiptWithErrorCell"),
        )
    } else {
        Cell(
            left = iconSlot,
            center = centerSlot,
            right = rightItem,
            modifier = Modifier.testTag("attachmentCell"),
        )
    }
}

/**
 * Unlike EInvoiceCell, the title and button text are used directly as strings, not looked up as
 * resources.
 */
@Composable
private fun UploadReceiptCell(
    item: BottomSheetItem.UploadReceiptItem,
    uploadReceiptClicked: () -> Unit,
) {
    Cell(
        left =
            CellSlot.IconSlot(
                IconSpec(
                    item.icon,
                    null,
                    EufemiaTheme.colors.iconTint,
                ),
            ),
        center =
            CenterSlot.TitleOnly(
                item.title,
            ),
        right =
            CellItem.TextButton(
                text = item.buttonText,
                onClick = {
                    uploadReceiptClicked()
                },
            ),
        modifier =
            Modifier.testTag(
                "attachmentCell",
            ),
    )
}

fun LazyListScope.attachmentCell(
    sheetItem: BottomSheetItem?,
    viewReceiptClicked: () -> Unit,
    eInvoiceClicked: (String) -> Unit,
    uploadReceiptClicked: () -> Unit,
) {
    // A null sheetItem adds neither the spacer nor a list item, so the list has no attachment row
    // at all.
    sheetItem?.let {
        // This runs before item, so whatever addSpacer contributes sits ahead of the cell in the
        // list.
        addSpacer()
        item {
            // The smart cast on sheetItem picks the composable. Each callback reaches only its
            // matching cell; for example, an UploadReceiptItem can never trigger
            // viewReceiptClicked.
            when (sheetItem) {
                is BottomSheetItem.EInvoiceItem -> EInvoiceCell(sheetItem, eInvoiceClicked)

                is BottomSheetItem.ReceiptItem -> ReceiptCell(sheetItem, viewReceiptClicked)

                is BottomSheetItem.UploadReceiptItem ->
                    UploadReceiptCell(
                        sheetItem,
                        uploadReceiptClicked,
                    )

                // Placeholder shimmer while the attachment is not yet known
                BottomSheetItem.EmptyItem -> {
                    // The shimmer carries its own loadingCell tag, so tests can tell the loading
                    // state apart from any real attachment cell.
                    CellShimmer(
                        modifier = Modifier.testTag("loadingCell"),
                    )
                }
            }
        }
    }
}
