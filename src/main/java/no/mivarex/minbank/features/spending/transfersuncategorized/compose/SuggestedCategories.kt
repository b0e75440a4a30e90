/*
 * Renders the list of suggested categories for a successful suggestion state. The outer Column
 * stacks a fixed header, built by SuggestedCategoriesToolbar, above a LazyColumn. The LazyColumn
 * holds one clickable cell per category, followed by an info text and a cell leading to more
 * categories. No state is kept here: every tap goes to a callback supplied by the caller, and all
 * texts are read from string resources through the current context.
 */
package no.mivarex.minbank.features.spending.transfersuncategorized.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.spending.categories.SuggestedCategoriesState
import app.ui.dimens.Dimens
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.bottomsheet.toolbar.BottomSheetToolbar
import no.mivarex.tetris.library.components.bottomsheet.toolbar.ToolbarAction
import no.mivarex.tetris.library.components.bottomsheet.toolbar.ToolbarButton
import no.mivarex.tetris.library.components.bottomsheet.toolbar.ToolbarItem
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem
import no.mivarex.tetris.library.components.divider.Divider
import app.constants2.SlotConstants

/**
 * Padding is applied before background, so the background colour fills only the area inside the
 * xsmall start, top and end insets. There is no bottom padding.
 */
@Composable
internal fun SuggestedCategories(
    state: SuggestedCategoriesState.Success,
    categoryClick: (subCategoryCode: String, text: String) -> Unit,
    moreCategoriesClicked: () -> Unit,
    cancelClicked: () -> Unit,
    modifier: Modifier = Modifier,
) = Column(
    modifier = modifier
        .fillMaxWidth()
        .padding(
            start = Dimens.INSTANCE.xsmall.dp,
            top = Dimens.INSTANCE.xsmall.dp,
            end = Dimens.INSTANCE.xsmall.dp,
        )
        .background(color = EufemiaTheme.colors.background),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
) {
    // This call sits outside the LazyColumn, so the toolbar, heading and divider are not part of
    // the scrolling list content.
    SuggestedCategoriesToolbar(cancelClicked)
    LazyColumn(
        modifier = Modifier
            .testTag("lazyColumn")
            .fillMaxWidth(),
    ) {
        // Each category yields a cell plus a divider, so a divider also follows the last
        // suggestion. With an empty list, only the info text and the more-categories cell appear.
        // A tap reports the name of the sub-category code and the title, not the category object.
        // All cells share one test tag, so a lookup by it matches every row.
        this.items(state.categories) { category ->
            Cell(
                CellSlot.IconSlot(
                    IconSpec(
                        category.icon,
                        null,
                        EufemiaTheme.colors.accessory,
                    )
                ),
                CenterSlot.TitleWithLabel(category.title, category.description),
                CellItem.Navigation(),
                Modifier.testTag("suggestionCell"),
                onClick = { categoryClick(category.subCategoryCode.name, category.title) },
            )
            Divider()
        }

        // The info text and the more-categories cell are single items appended after all
        // suggestions, in that order.
        this.item {
            SuggestionsInfoText()
        }

        this.item {
            MoreCategoriesCell(moreCategoriesClicked)
        }
    }
}

/**
 * Emits the toolbar, a fixed 42 dp spacer, the heading and a divider without a layout of its own,
 * so they stack inside the caller's Column. The modifier reaches only the toolbar.
 */
@Composable
internal fun SuggestedCategoriesToolbar(
    cancelClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val localizedApplicationContext = LocalContext.current
    val contentTitle = localizedApplicationContext.getString(SlotConstants.suggestedCategoriesTitle)
    val title = ToolbarItem.Title(contentTitle)
    BottomSheetToolbar(
        left = ToolbarButton.Separator.instance,
        centerSlot = title,
        rightSlot = ToolbarAction.TextButton(
            text = localizedApplicationContext.getString(SlotConstants.cancel),
            onClick = cancelClicked
        ),
        modifier = modifier.testTag("toolbar")
    )
    Spacer(modifier = Modifier.height(42.dp))
    Text(
        text = localizedApplicationContext.getString(SlotConstants.suggestedCategoriesHeading),
        modifier = Modifier.padding(
            start = Dimens.INSTANCE.small.dp,
            end = Dimens.INSTANCE.xsmall.dp,
            bottom = Dimens.INSTANCE.xsmall.dp
        ),
        color = EufemiaTheme.colors.textPrimary,
        style = EufemiaTheme.typography.subheadEmphasized,
    )
    Divider()
}
