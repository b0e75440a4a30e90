/*
 * Shows suggested tags as a horizontally scrolling row of add chips, and reports a tapped
 * suggestion upward as its text. It holds no state. The row is rebuilt from item.suggestions.tags,
 * so whether a tapped suggestion leaves the list is up to the caller. Chips slide to their new
 * positions through animateItemPlacement. The layout mirrors the added-tags row, plus a test tag
 * on the row.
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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf
import no.mivarex.eufemia.compose.components.tag.EufemiaTagAdd
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType
import app.transactiondetails.tags.TagItem
import app.transactiondetails.tags.TagList
import app.transactiondetails.tags.TagsBottomSheetItem

/**
 * The opt-ins cover animateItemPlacement and the touch-target enforcement local.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
fun SuggestedTags(
    item: TagsBottomSheetItem,
    suggestionClicked: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keep the row at least as tall as the minimum touch target when that is enforced
    val padding = if (LocalMinimumInteractiveComponentEnforcement.current) {
        val minTouchTargetSize = LocalViewConfiguration.current.minimumTouchTargetSize
        // Only the minimum touch-target height is used; the width is left to fillMaxWidth below.
        modifier.defaultMinSize(minHeight = minTouchTargetSize.height)
    } else {
        modifier
    }

    LazyRow(
        modifier = padding
            .testTag("suggestionRow")
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dimens.INSTANCE.small.dp),
        contentPadding = PaddingValues(horizontal = Dimens.INSTANCE.small.dp),
    ) {
        // Each suggestion becomes one add chip, in list order. An empty list gives an empty row
        // that, when enforcement is on, still keeps its minimum height.
        items(
            items = item.suggestions.tags,
        ) { suggestedTag ->
            EufemiaTagAdd(
                text = suggestedTag.tag,
                onClick = remember(suggestionClicked, suggestedTag) { { _: String -> suggestionClicked(suggestedTag.tag) } },
                modifier = Modifier.animateItemPlacement()
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun SuggestedTagsPreview() {
    EufemiaTheme(OverlayType.STANDARD, false, LoyaltyProgram.DEFAULT) {
        // The preview uses a no-op callback inside the standard theme, so tapping a suggestion
        // changes nothing.
        SuggestedTags(
            item = TagsBottomSheetItem(
                TagList(persistentListOf(TagItem("Added Tag 1"), TagItem("Added Tag 2"), TagItem("Added Tag 3"))),
                TagList(persistentListOf(TagItem("Suggested Tag 1"), TagItem("Suggested Tag 2"))),
            ),
            suggestionClicked = {},
        )
    }
}
