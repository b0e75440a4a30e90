/*
 * Draws a vertical group of radio-button rows, of which at most one is selected. The group keeps
 * the selected id in its own remembered state, which starts from items.selectedItemId. Tapping a
 * row first writes that row's id into the state, which recomposes every row, and then calls the
 * item's own onSelected. Rows are matched to the selection only by id.
 */
package no.mivarex.minbank.common.view.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType

/**
 * The selection is seeded once from selectedItemId; the remember has no key, so a later change to
 * selectedItemId does not reset it while the group stays in composition.
 */
@Composable
fun SingleSelectionItemGroup(modifier: Modifier = Modifier, items: SingleSelectionItems) {
    val selectedItem = remember { mutableStateOf(items.selectedItemId) }

    Column(
        modifier = modifier.selectableGroup().wrapContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The list is read as SingleSelectionItem entries. A row counts as selected when its id
        // equals the stored id, so rows that share an id are selected together. The state is
        // updated before item.onSelected runs, so the callback sees the new selection already set.
        @Suppress("UNCHECKED_CAST")
        (items.items as List<SingleSelectionItem>).forEachIndexed { index, item ->
            ToggleSelectionRow(
                modifier = item.modifier,
                text = item.text,
                selected = selectedItem.value == item.id,
                onSelected = {
                    selectItem(selectedItem, item.id)
                    item.onSelected()
                }
            )
            // Spacers go only between rows: three items give two spacers, one item gives none, and
            // an empty list draws nothing.
            if (index != items.items.lastIndex) {
                Spacer(Modifier.size(Dimens.INSTANCE.large.dp))
            }
        }
    }
}

/**
 * The first group starts with id "1", its first row. The second starts with "12", so its second
 * row is selected, which shows that the match is by id and not by position.
 */
@Composable
@Preview(showBackground = true)
fun SingleSelectionItemGroupPreview() {
    EufemiaTheme(OverlayType.STANDARD) {
        Surface {
            Column(verticalArrangement = Arrangement.spacedBy(Dimens.INSTANCE.small.dp)) {
                SingleSelectionItemGroup(
                    items = SingleSelectionItems(
                        "1",
                        persistentListOf(
                            SingleSelectionItem(
                                id = "1",
                                text = "First item",
                                onSelected = {}
                            ),
                            SingleSelectionItem(
                                id = "2",
                                text = "Second item",
                                onSelected = {}
                            ),
                            SingleSelectionItem(
                                id = "3",
                                text = "Third item",
                                onSelected = {}
                            )
                        )
                    )
                )

                SingleSelectionItemGroup(
                    items = SingleSelectionItems(
                        "12",
                        persistentListOf(
                            SingleSelectionItem(
                                id = "11",
                                text = "First item",
                                onSelected = {}
                            ),
                            SingleSelectionItem(
                                id = "12",
                                text = "Second item",
                                onSelected = {}
                            ),
                            SingleSelectionItem(
                                id = "13",
                                text = "Third item",
                                onSelected = {}
                            )
                        )
                    )
                )
            }
        }
    }
}

/**
 * The whole row is the selectable target with the RadioButton role, so a tap anywhere on it
 * selects the item and accessibility services see one radio control.
 */
@Composable
private fun ToggleSelectionRow(
    modifier: Modifier = Modifier,
    text: String,
    selected: Boolean,
    onSelected: () -> Unit
) {
    Row(
        modifier
            .fillMaxWidth()
            .selectable(
                selected = selected,
                onClick = onSelected,
                role = Role.RadioButton
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With onClick null the RadioButton takes no clicks of its own, so a tap reaches the row's
        // selectable handler and is not consumed twice.
        RadioButton(selected = selected, onClick = null)
        Text(
            text = text,
            modifier = Modifier.padding(start = Dimens.INSTANCE.xsmall.dp),
            style = EufemiaTheme.typography.body,
            color = EufemiaTheme.colors.text
        )
    }
}

/**
 * Writing the MutableState recomposes every row that reads selectedItem.value, so the old row
 * shows as unselected and the new one as selected.
 */
private fun selectItem(state: MutableState<String>, id: String) {
    state.value = id
}
