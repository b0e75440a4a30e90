/*
 * Shows the tags already attached to a transaction as a horizontally scrolling row of removable
 * chips, and reports a removal upward as that tag's text. It keeps no state of its own. The row is
 * rebuilt from item.tagsToAdd.tags on each recomposition, so the caller must drop the removed tag
 * from item for its chip to disappear.
 */
package no.mivarex.minbank.features.transactiondetails.compose.tags

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.tooling.preview.Preview
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf
import no.mivarex.eufemia.compose.components.tag.EufemiaTagRemove
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import app.transactiondetails.tags.TagItem
import app.transactiondetails.tags.TagList
import app.transactiondetails.tags.TagsBottomSheetItem

/**
 * The opt-ins cover animateItemPlacement and LocalMinimumInteractiveComponentEnforcement.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
fun AddedTags(
    item: TagsBottomSheetItem,
    tagRemoved: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keep the row at least as tall as the minimum touch target when that is enforced
    val padding = if (LocalMinimumInteractiveComponentEnforcement.current) {
        val minTouchTargetSize = LocalViewConfiguration.current.minimumTouchTargetSize
        // defaultMinSize only takes effect when the incoming constraints leave the minimum height
        // open, so a height the caller sets on modifier still wins.
        modifier.defaultMinSize(minHeight = minTouchTargetSize.height)
    } else {
        modifier
    }

    // The same small dimension spaces the chips apart and pads both ends of the row, so the first
    // and last chips keep a gap from the edges.
    LazyRow(
        modifier = padding.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dimens.INSTANCE.small.dp),
        contentPadding = PaddingValues(horizontal = Dimens.INSTANCE.small.dp),
    ) {
        // Each tag becomes one chip, in list order. An empty list gives an empty row that, when
        // enforcement is on, still keeps its minimum height.
        items(
            items = item.tagsToAdd.tags,
        ) { tagToAdd ->
            EufemiaTagRemove(
                text = tagToAdd.tag,
                onClick = remember(tagRemoved, tagToAdd) { { _: Any -> tagRemoved(tagToAdd.tag) } },
                modifier = Modifier.animateItemPlacement()
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun AddedTagsPreview() {
    // The preview passes a no-op callback inside the standard theme, so tapping a chip changes
    // nothing.
    EufemiaTheme(OverlayType.STANDARD, false, LoyaltyProgram.DEFAULT) {
        AddedTags(
            item = TagsBottomSheetItem(
                TagList(persistentListOf(TagItem("Added Tag 1"), TagItem("Added Tag 2"), TagItem("Added Tag 3"))),
                TagList(persistentListOf(TagItem("Suggested Tag 1"), TagItem("Suggested Tag 2"))),
            ),
            tagRemoved = {},
        )
    }
}
