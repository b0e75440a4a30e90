/*
 * Renders a single-selection dropdown: a clickable row shows the current option's title and a
 * chevron, and tapping it opens a menu listing every option. The options come from a ValueHolder
 * and are read on each composition. The expanded flag and the selected index are saveable
 * composable state inside EufemiaDropdown. Picking a menu item updates that index, reports the
 * option to the caller and closes the menu.
 */
package no.mivarex.eufemia.compose.components.dropdown

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import phone.ValueHolder
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import resources.Drawables
/**
 * The options list must not be empty and selectedIndex must lie within it, because the row indexes
 * the list directly. selectedIndex only seeds the remembered state, so passing a different value
 * on a later recomposition does not change the selection.
 */
@Composable
@Suppress("LongParameterList")
fun EufemiaDropdown(
    options: ValueHolder<List<DropdownBase.DropdownOption>>,
    onClick: (DropdownBase.DropdownOption) -> Unit,
    modifier: Modifier = Modifier,
    selectedIndex: Int = 0,
    contentPadding: PaddingValues = PaddingValues(Dimens.INSTANCE.small.dp)
) {
    // Value holders
    val value: List<DropdownBase.DropdownOption> = options.value

    // View states
    var expanded by rememberSaveable { mutableStateOf(false) }
    // rememberSaveable keeps the index across recomposition and configuration changes, so the
    // caller's selectedIndex is read only when this state is first created.
    var selectedIndexState by rememberSaveable { mutableStateOf(selectedIndex) }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                onClick = { expanded = true }
            )
            .padding(contentPadding)
            .testTag("dropdown_container"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // If the holder's list shrinks below the saved index, this lookup throws. For example, a
        // saved index of 2 with a new two-item list fails.
        ItemSelectedText(selected = value[selectedIndexState])
        ChevronExpand()
    }

    // Menu visibility follows only the expanded flag. Tapping outside the menu triggers
    // onDismissRequest, which closes it without changing the selection.
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { expanded = false },
        modifier = Modifier
            .wrapContentWidth()
            .background(color = EufemiaTheme.colors.dropdownBackground)
    ) {
        // Each item's click stores its index, calls the caller's callback, then closes the menu,
        // so the row shows the new title on the next composition.
        value.forEachIndexed { index, dropdownOption ->
            ItemText(
                option = dropdownOption,
                isSelected = index == selectedIndexState,
                onClick = { option ->
                    selectedIndexState = index
                    onClick(option)
                    expanded = false
                }
            )
            // Dividers go only between items, so three options produce two dividers and none
            // follow the last item.
            if (index < value.lastIndex) ItemDivider()
        }
    }
}

@Composable
private fun RowScope.ItemSelectedText(selected: DropdownBase.DropdownOption) {
    // weight(1f) gives the title all the row width left after the chevron, keeping the chevron at
    // the trailing edge.
    Text(
        modifier = Modifier
            .weight(1f)
            .padding(end = Dimens.INSTANCE.small.dp)
            .testTag("selected_text"),
        text = selected.title,
    )
}

@Composable
private fun ItemText(
    option: DropdownBase.DropdownOption,
    isSelected: Boolean,
    onClick: (DropdownBase.DropdownOption) -> Unit
) {
    // The selected item is marked only by text colour, using selectedItemText instead of itemText.
    DropdownMenuItem(
        modifier = Modifier
            .testTag("item_text"),
        text = {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = option.title,
                color = if (isSelected) {
                    EufemiaTheme.colors.selectedItemText
                } else {
                    EufemiaTheme.colors.itemText
                }
            )
        },
        onClick = { onClick(option) }
    )
}

@Composable
private fun ChevronExpand() {
    // A null contentDescription leaves the icon out of accessibility output, and the 90-degree
    // rotation sets its on-screen direction.
    Icon(
        painter = painterResource(id = Drawables.chevron),
        contentDescription = null,
        modifier = Modifier.rotate(degrees = 90f),
        tint = Color.Black
    )
}

@Composable
private fun ItemDivider() {
    // A disabled, 1dp-high menu item with empty text acts as the separator, so it cannot be
    // clicked.
    DropdownMenuItem(
        modifier = Modifier
            .height(height = 1.dp)
            .testTag("item_divider"),
        text = {},
        onClick = {},
        enabled = false,
        contentPadding = PaddingValues(
            start = Dimens.INSTANCE.small.dp,
            end = Dimens.INSTANCE.small.dp,
            top = 0.dp,
            bottom = 0.dp
        )
    )
}
