/*
 * Shows the SuggestedTags composable on its own in a full-width column that has the theme
 * background. It passes a TagsBottomSheetItem built from two fixed TagLists: six tags in the first
 * and three in the second, the last of which contains spaces.
 */
package no.mivarex.minbank.features.transactiondetails.compose.tags

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.transactiondetails.tags.TagList
import app.transactiondetails.tags.TagItem
import app.transactiondetails.tags.TagsBottomSheetItem
import no.mivarex.eufemia.compose.theming.EufemiaTheme

/**
 * Has no parameters, so the same lists are rendered every time.
 */
@Composable
internal fun SuggestedTagsPreviewContent() {
    // The column stacks its content from the top and aligns it to the start edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(EufemiaTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SuggestedTags receives the whole item rather than a single list. suggestionClicked is an
        // empty lambda, so tapping a suggestion changes nothing.
        SuggestedTags(
            item = TagsBottomSheetItem(
                TagList(
                    listOf(
                        TagItem("Guttetur"),
                        TagItem("Hytta"),
                        TagItem("Hemsedal"),
                        TagItem("Gol"),
                        TagItem("Kiwi"),
                        TagItem("Rema"),
                    )
                ),
                TagList(
                    listOf(
                        TagItem("Nyttår"),
                        TagItem("Danmark"),
                        TagItem("Godis og snacks")
                    )
                )
            ),
            suggestionClicked = {}
        )
    }
}
