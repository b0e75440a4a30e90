/*
 * Fills a full-width lazy column, drawn on the theme background, with the tag section's items for
 * the TagsState.Tags case.
 */
package no.mivarex.minbank.features.transactiondetails.compose.tags

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.transactiondetails.tags.TagList
import app.transactiondetails.tags.TagItem
import app.transactiondetails.tags.TagsState
import no.mivarex.eufemia.compose.theming.EufemiaTheme

@Composable
internal fun TagsPreviewContent() {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .background(EufemiaTheme.colors.background)
    ) {
        // The sample holds five tags whose labels run from the single character "X" to longer
        // words. addTagsItems runs in the column's LazyListScope and adds items, and both click
        // callbacks are empty.
        addTagsItems(
            tagsState = TagsState.Tags(
                TagList(
                    listOf(
                        TagItem("Guttetur"),
                        TagItem("Oslo"),
                        TagItem("Hemsedal"),
                        TagItem("Fjellvandring"),
                        TagItem("X")
                    )
                )
            ),
            tagClicked = {},
            addTagClicked = {}
        )
    }
}
