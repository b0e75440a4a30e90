/*
 * Draws the category picker for a bottom sheet from a CategoryScreenState.SelectCategory: a
 * toolbar, a single-select chip row, a divider, then a lazy list of main categories that can open
 * to show their sub-categories. The composables keep no state of their own. Chip selection,
 * expansion and the back button change only when the caller passes a new state, and every tap is
 * only reported upward through a callback. SelectCategoryToolbar builds the header, and
 * SelectCategory passes it the back and cancel callbacks plus state.showBackButton.
 */
package no.mivarex.minbank.features.spending.transfersuncategorized.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.resources.IconStrings.CATEGORY_CELL_BACK_ARROW
import constants.Icons
import resources.Strings.CATEGORY_TITLE
import resources.Strings.CELL_AACTION_EXPAND_COLLAPSE
import resources.Strings.UI_COMMON_CANCEL
import app.spending.categories.CategoryScreenState
import phone.ValueHolder
import app.ui.dimens.Dimens
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.components.chip.ChipItem
import no.mivarex.eufemia.compose.components.chip.EufemiaChipGroup
import no.mivarex.eufemia.compose.components.chip.SelectionType
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.bottomsheet.toolbar.BottomSheetToolbar
import no.mivarex.tetris.library.components.bottomsheet.toolbar.ToolbarAction
import no.mivarex.tetris.library.components.bottomsheet.toolbar.ToolbarButton
import no.mivarex.tetris.library.components.bottomsheet.toolbar.ToolbarItem
import no.mivarex.tetris.library.components.cell.Cell
import no.mivarex.tetris.library.components.cell.SubCells
import no.mivarex.tetris.library.components.cell.center.CenterSlot
import no.mivarex.tetris.library.components.cell.expandableCell
import no.mivarex.tetris.library.components.cell.left.CellSlot
import no.mivarex.tetris.library.components.cell.right.CellItem

@Composable
fun SelectCategory(
    state: CategoryScreenState.SelectCategory,
    mainCategoryClicked: (mainCategoryId: String) -> Unit,
    categorySelected: (subCategoryId: String, categoryId: String) -> Unit,
    chipSelected: (id: Int) -> Unit,
    backButtonClicked: () -> Unit,
    cancelClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Read here, in composable scope, because the LazyColumn builder below is not composable but
    // still needs the context to resolve the expand/collapse label.
    val context = LocalContext.current
    // Padding is applied before background, so the background fills only the padded-in area. No
    // bottom padding is set.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = Dimens.INSTANCE.xsmall.dp,
                top = Dimens.INSTANCE.xsmall.dp,
                end = Dimens.INSTANCE.xsmall.dp,
            )
            .background(EufemiaTheme.colors.background)
    ) {

        SelectCategoryToolbar(
            backButtonClicked = backButtonClicked,
            cancelClicked = cancelClicked,
            showBackButton = state.showBackButton
        )

        // Rebuilt from state.chips on every recomposition, keeping only each chip's name and id.
        val chips: ValueHolder<List<ChipItem>> = ValueHolder(state.chips.map { chip ->
            ChipItem(chip.name, chip.id)
        })

        // Holds every chip whose isSelected is true, in state order. If none is flagged the list
        // is empty, and the group starts with no chip chosen.
        val defaultSelected: ValueHolder<List<ChipItem>> = ValueHolder(state.chips.filter { it.isSelected }.map { chip ->
            ChipItem(chip.name, chip.id)
        })

        // Only the first item of a new selection is forwarded. For example, a selection of [chip
        // with id 3] calls chipSelected(3), while an empty selection calls nothing.
        EufemiaChipGroup(
            chips = chips,
            onSelectionChanged = { selection ->
                selection.firstOrNull()?.let { chipItem ->
                    chipSelected(chipItem.id)
                }
            },
            modifier = Modifier.testTag("chipGroup"),
            padding = 2.dp,
            selected = defaultSelected,
            type = SelectionType.SINGLE,
        )
        Spacer(Modifier.height(Dimens.INSTANCE.small.dp))
        Divider(modifier = Modifier.height(.5.dp), color = EufemiaTheme.colors.divider)
        // Read outside the LazyColumn because its LazyListScope builder is not composable and
        // cannot read EufemiaTheme. The same tint is reused for every category icon.
        val tint = EufemiaTheme.colors.icon
        LazyColumn(
            modifier = Modifier
                .testTag("lazyColumn")
                .fillMaxWidth()
        ) {
            // Each category adds its expandable cell items and then one divider item, so the last
            // category is also followed by a divider.
            for (category in state.categories) {
                // The header cell reports only mainCategoryId, and the caller decides whether to
                // flip isExpanded. Both the chevron state and whether the sub-cells show come from
                // that one flag. Each sub-cell reports its own subCategoryId together with its
                // parent's mainCategoryId. An empty subCategories list yields an empty SubCells.
                expandableCell(
                    this,
                    Cell(
                        CellSlot.IconSlot(
                            icon = IconSpec(
                                iconRes = category.iconRes,
                                contentDescription = null,
                                tint = tint
                            )
                        ),
                        CenterSlot.TitleOnly(
                            category.name
                        ),
                        CellItem.Expand(
                            expanded = category.isExpanded,
                            animationLabel = context.getString(CELL_AACTION_EXPAND_COLLAPSE)
                        ),
                        { mainCategoryClicked.invoke(category.mainCategoryId) }
                    ),
                    expandableContent = SubCells(
                        subCells = category.subCategories.map { subCategory ->
                            Cell(
                                CellSlot.TitleWithLabelSlot,
                                CenterSlot.TitleOnly(subCategory.name),
                                CellItem.Navigation(),
                                { categorySelected.invoke(subCategory.subCategoryId, category.mainCategoryId) }
                            )
                        }
                    ),
                    expandable = category.isExpanded,
                    cellModifier = Modifier.testTag("expandableCell"),
                    expandableModifier = Modifier.testTag("hiddenCell")
                )
                item { Divider() }
            }
        }
    }
}

/**
 * Builds the sheet header with a title in the centre and a Cancel text button on the right that
 * calls cancelClicked.
 */
@Composable
fun SelectCategoryToolbar(
    backButtonClicked: () -> Unit,
    cancelClicked: () -> Unit,
    showBackButton: Boolean,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current

    // When showBackButton is true, the left slot is a back-arrow icon button that calls
    // backButtonClicked. Otherwise it holds the shared ToolbarButton.Separator.instance, so that
    // side has no button.
    val button = if (showBackButton) {
        ToolbarButton.IconButton(
            IconSpec(
                iconRes = Icons.BACK_ARROW,
                contentDescription = context.getString(CATEGORY_CELL_BACK_ARROW),
                tint = EufemiaTheme.colors.icon
            ),
            backButtonClicked
        )
    } else {
        ToolbarButton.Separator.instance
    }

    BottomSheetToolbar(
        left = button,
        centerSlot = ToolbarItem.Title(
            context.getString(CATEGORY_TITLE)
        ),
        rightSlot = ToolbarAction.TextButton(
            text = context.getString(UI_COMMON_CANCEL),
            onClick = cancelClicked
        ),
        modifier = modifier.testTag("toolbar")
    )
}
