/*
 * Builds the rows of a transaction details list for the success state. The rows are an optional
 * top header, attachment, category and move, hide-in-spending and tags sections, and then the
 * detail rows framed by spacers. The entry extension adds items to the LazyListScope in a fixed
 * order, so the order of its calls is the order of rows on screen. Each private helper adds
 * nothing when its part of the state is null. Caller callbacks pass straight through to the cells
 * that fire them, and the copyable state holder reaches only the detail rows.
 */
package no.mivarex.minbank.features.transactiondetails.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import app.ui.dimens.Dimens
import app.ui.model.IconSpec
import icons.Icon
import ui.icon.TopHeaderToolbar
import app.transactiondetails.tags.CategoryListItem
import app.transactiondetails.tags.HideTransactionItem
import app.transactiondetails.tags.TransactionDetailsState

import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import no.mivarex.minbank.common.compose.topheader.TopHeader
import no.mivarex.minbank.common.compose.topheader.TopHeaderBanner
import no.mivarex.minbank.common.view.compose.ComposeStateHolder
import no.mivarex.minbank.common.view.compose.copyOnClick
import no.mivarex.minbank.features.transactiondetails.compose.tags.addTagsItems
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem

/**
 * Extends a LazyListScope, so it must run inside a LazyColumn or a similar content lambda; it only
 * queues items and draws nothing itself.
 */
fun LazyListScope.success(
    state: TransactionDetailsState.Success,
    tagClicked: (id: String) -> Unit,
    addTagClicked: () -> Unit,
    viewReceiptClicked: () -> Unit,
    eInvoiceClicked: (id: String) -> Unit,
    uploadReceiptClicked: () -> Unit,
    moveCategoryClicked: () -> Unit,
    hideInSpendingSwitch: (Boolean) -> Unit,
    copyableState: ComposeStateHolder
) {
    // Copying the property into a local val lets the `when` smart cast it to Banner or Header,
    // which Kotlin may refuse to do on a property read directly from another module.
    val topHeaderToolbar = state.topHeaderToolbar
    when (topHeaderToolbar) {
        is TopHeaderToolbar.Banner -> {
            item {
                TopHeaderBanner(topHeaderToolbar, Modifier.testTag("topHeaderBanner"))
            }
            // Both header kinds get the same 8dp gap below them; any other toolbar value adds
            // neither a header row nor this gap.
            addHeader()
        }

        is TopHeaderToolbar.Header -> {
            item {
                TopHeader(topHeaderToolbar, Modifier.testTag("topHeaderToolbar"))
            }
            addHeader()
        }

        else -> {}
    }

    attachmentCell(
        sheetItem = state.attachmentView,
        viewReceiptClicked,
        eInvoiceClicked,
        uploadReceiptClicked,
    )

    categoryCells(
        clicked = moveCategoryClicked,
        moveItem = state.moveTransactionItem,
        categoryItem = state.categoryItem,
    )

    hideTransactionCell(
        hideItem = state.hideTransactionItem,
        onHideToggled = hideInSpendingSwitch,
    )

    addTagsItems(
        tagsState = state.addTagsItem,
        tagClicked = tagClicked, addTagClicked = addTagClicked,
    )

    // The detail rows get a 16dp spacer above and below, and transactionDetailItems adds its own
    // 8dp spacer, so there is 16 + 8 = 24dp before the first detail row.
    addSpacer()
    transactionDetailItems(state, copyableState)
    addSpacer()
}

/**
 * Adds an 8dp gap row, used only directly under a top header.
 */
private fun LazyListScope.addHeader() {
    item { Spacer(Modifier.height(8.dp)) }
}

/**
 * Public, unlike the other helpers, and adds a 16dp gap row that separates sections.
 */
fun LazyListScope.addSpacer() {
    item { Spacer(Modifier.height(16.dp)) }
}

private fun LazyListScope.transactionDetailItems(
    state: TransactionDetailsState.Success,
    copyableState: ComposeStateHolder,
) {
    item { Spacer(Modifier.height(8.dp)) }
    // Adds one Cell per entry, showing the title in the centre and rightSideDescription on the
    // right; tapping a row hands both strings, the current context and copyableState to
    // copyOnClick.
    items(state.detailItems.items) { details ->
        Cell(
            left = CellSlot.TitleSlot,
            center = CenterSlot.TitleOnly(
                details.title,
            ),
            right = CellItem.Status2(
                details.rightSideDescription,
                2f,
            ),
            modifier = Modifier.testTag("detailItem").copyOnClick(
                copyableState,
                LocalContext.current,
                details.title,
                details.rightSideDescription
            )
        )
    }

}

/**
 * A null item adds no row, so the list has no empty placeholder for the category.
 */
private fun LazyListScope.transactionCategoryCell(categoryItem: CategoryListItem.CategoryItem?) {
    if (categoryItem != null) {
        item {
            Cell(
                left = CellSlot.IconSlot(
                    IconSpec(categoryItem.icon, null, EufemiaTheme.colors.iconTint),
                ),
                center = CenterSlot.TitleWithLabel(
                    categoryItem.title,
                    categoryItem.subTitle,
                ),
                right = CellItem.Spacer,
                modifier = Modifier.testTag("categoryCell"),
            )
        }
    }
}

/**
 * A null item adds no row; otherwise the row's text button calls onMoveClicked with no arguments.
 */
private fun LazyListScope.moveTransactionCell(
    moveItem: CategoryListItem.MoveCategoryItem?,
    onMoveClicked: () -> Unit,
) {
    if (moveItem != null) {
        item {
            Cell(
                left = CellSlot.IconSlot(
                    IconSpec(moveItem.icon, null, EufemiaTheme.colors.iconTint),
                ),
                center = CenterSlot.TitleWithLabel(
                    moveItem.title,
                    moveItem.subTitle,
                ),
                right = CellItem.TextButton(
                    text = moveItem.buttonText,
                    onClick = { onMoveClicked() },
                ),
                modifier = Modifier.testTag("moveTransactionCell"),
            )
        }
    }
}

private fun LazyListScope.hideTransactionCell(
    hideItem: HideTransactionItem?,
    onHideToggled: (Boolean) -> Unit,
) {
    // When hideItem is null, the whole section is skipped, including its leading 16dp spacer.
    if (hideItem != null) {
        addSpacer()

        item {
            Cell(
                left = CellSlot.IconSlot(
                    IconSpec(Icon.HideTransaction, null, EufemiaTheme.colors.iconTint),
                ),
                center = CenterSlot.TitleOnly(
                    hideItem.title,
                ),
                right = CellItem.Toggle(
                    checked = hideItem.isChecked,
                    onCheckedChange = { onHideToggled(it) },
                ),
                modifier = Modifier.testTag("hideTransaction"),
            )
        }

        // The subtitle is its own list item below the toggle cell, padded on the start and
        // vertically with the shared Dimens sizes.
        item {
            Text(
                text = hideItem.subTitle,
                style = EufemiaTheme.typography.subtitle,
                color = EufemiaTheme.colors.subtleText,
                modifier = Modifier
                    .testTag("hideTransactionSubTitle")
                    .padding(
                        start = Dimens.INSTANCE.small.dp,
                        top = Dimens.INSTANCE.xsmall.dp,
                        bottom = Dimens.INSTANCE.xsmall.dp,
                    ),
            )
        }
    }
}

private fun LazyListScope.categoryCells(
    moveItem: CategoryListItem.MoveCategoryItem?,
    categoryItem: CategoryListItem.CategoryItem?,
    clicked: () -> Unit,
) {
    // Spacing is added only if at least one item exists, giving 16 + 8 = 24dp above the section;
    // the move row is always placed before the category row.
    if (moveItem != null || categoryItem != null) {
        addSpacer()
        item { Spacer(Modifier.height(8.dp)) }
        moveTransactionCell(moveItem, clicked)
        transactionCategoryCell(categoryItem)
    }
}

/**
 * Wraps a LazyColumn that adds no items in the theme, using the standard overlay and the default
 * loyalty program.
 */
@Composable
private fun TransactionDetailsSuccessPreview() {
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {
        LazyColumn {
        }
    }
}
