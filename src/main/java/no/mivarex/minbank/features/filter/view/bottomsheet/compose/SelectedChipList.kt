/*
 * Lays out a group's chips in one horizontally scrolling row, padded and spaced by the shared
 * dimensions. Each chip shows its title and selection state. A tap passes the opposite of the
 * chip's current isSelected to that chip's own listener, so the owner of the chips decides the new
 * state and this composable stores none.
 */
package no.mivarex.minbank.features.filter.view.bottomsheet.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.mitatec.Chip
import app.mitatec.SelectionItem
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.components.chip.ChipItem
import no.mivarex.eufemia.compose.components.chip.EufemiaChip

@Composable
internal fun SelectedChipList(chipGroup: SelectionItem.ChipGroup2) {
    LazyRow(
        modifier = Modifier.testTag("CHIPS"),
        contentPadding = PaddingValues(horizontal = Dimens.INSTANCE.small.dp),
        horizontalArrangement = Arrangement.spacedBy(Dimens.INSTANCE.xsmall.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The unchecked cast lets items iterate the group's chips as Chip values, reading title,
        // isSelected and checkChangedListener from each.
        @Suppress("UNCHECKED_CAST")
        items(chipGroup.chips as List<Chip>) { chip ->
            EufemiaChip(
                item = ChipItem(chip.title, chip.hashCode()),
                selected = chip.isSelected,
                onClick = { chip.checkChangedListener.invoke(!chip.isSelected) },
                onToolbar = false
            )
        }
    }
}
