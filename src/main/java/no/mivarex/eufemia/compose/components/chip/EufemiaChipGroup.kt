package no.mivarex.eufemia.compose.components.chip

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import phone.ValueHolder

/**
 * An advanced implementation of a [LazyRow] which contains a list of [EufemiaChip]
 *
 * @param chips a [ValueHolder] of the [ChipItem]s to show
 * @param onSelectionChanged a callback action when the selection changes
 * @param modifier an equivalent to compose [Modifier]
 * @param padding a customizable horizontal padding for each [EufemiaChip]
 * @param enabled if the [EufemiaChip] is enabled
 * @param selected a [ValueHolder] of the currently selected [ChipItem]s
 * @param type specify the behaviour when a [EufemiaChip] has been selected: [SelectionType.SINGLE] -> at most one chip,
 * [SelectionType.MULTIPLE] -> a list of chips
 */
@Composable
fun EufemiaChipGroup(
    chips: ValueHolder<List<ChipItem>>,
    onSelectionChanged: (List<ChipItem>) -> Unit,
    modifier: Modifier = Modifier,
    padding: Dp = Dimens.INSTANCE.xsmall.dp,
    enabled: Boolean = false,
    selected: ValueHolder<List<ChipItem>> = ValueHolder(listOf()),
    type: SelectionType = SelectionType.SINGLE,
) {
    // The test tag lets UI tests find the row by this string.
    LazyRow(modifier = modifier.testTag("chip_group")) {
        when (type) {
            SelectionType.SINGLE -> {
                items(
                    items = chips.value,
                ) { chip ->
                    ChipSingleSelection(
                        chip = chip,
                        selected = selected,
                        onSelectionChanged = onSelectionChanged,
                        padding = padding,
                        enabled = enabled,
                    )
                }
            }
            SelectionType.MULTIPLE -> {
                items(items = chips.value) { chip ->
                    ChipMultiSelection(
                        chip = chip,
                        selected = selected,
                        onSelectionChanged = onSelectionChanged,
                        padding = padding,
                        enabled = enabled,
                    )
                }
            }
            else -> {}
        }
    }
}

/**
 * Renders one chip in multi mode; a click passes the whole new selection to the callback, not a
 * change.
 */
@Composable
private fun ChipMultiSelection(
    chip: ChipItem,
    selected: ValueHolder<List<ChipItem>>,
    onSelectionChanged: (List<ChipItem>) -> Unit,
    padding: Dp,
    enabled: Boolean,
) {
    // The list is read during composition, and the click lambda uses this snapshot, so the next
    // click only sees a new selection once it comes back through selected.
    val chipSelected = selected.value
    // Matches by id, so an item with the same id counts as this chip.
    val isChecked = chipSelected.any { it.id == chip.id }

    EufemiaChip(
        item = chip,
        selected = isChecked,
        onToolbar = false,
        onClick = {
            onSelectionChanged(
                if (chipSelected.contains(chip)) {
                    // Removes every entry with this chip's id and keeps the others in order.
                    chipSelected.filterNot { it.id == chip.id }
                } else {
                    // Appends, so the list keeps click order: [a], then clicking b gives [a, b].
                    chipSelected + listOf(chip)
                },
            )
        },
        enabled = enabled,
        modifier =
        Modifier.padding(horizontal = padding),
    )
}

/**
 * Renders one chip in single mode; a click always passes a list of zero or one item.
 */
@Composable
private fun ChipSingleSelection(
    chip: ChipItem,
    selected: ValueHolder<List<ChipItem>>,
    onSelectionChanged: (List<ChipItem>) -> Unit,
    padding: Dp,
    enabled: Boolean,
) {
    val chipSelected = selected.value
    val isChecked = chipSelected.any { it.id == chip.id }
    EufemiaChip(
        item = chip,
        selected = isChecked,
        onToolbar = false,
        onClick = {
            onSelectionChanged(
                if (chipSelected.contains(
                        chip,
                    )
                ) {
                    // Clicking the selected chip clears the selection.
                    listOf()
                } else {
                    // Any other click replaces the selection with only this chip.
                    listOf<ChipItem>(chip)
                },
            )
        },
        enabled = enabled,
        modifier =
        Modifier.padding(horizontal = padding),
    )
}
