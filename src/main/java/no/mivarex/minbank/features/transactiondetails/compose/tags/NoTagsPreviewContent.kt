/*
 * Fills a full-width lazy column, drawn on the theme background, with the tag section's items for
 * the TagsState.NoTags case.
 */
package no.mivarex.minbank.features.transactiondetails.compose.tags

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.transactiondetails.tags.TagsState
import no.mivarex.eufemia.compose.theming.EufemiaTheme

@Composable
internal fun NoTagsPreviewContent() {
    LazyColumn(
        modifier =
        Modifier
            .fillMaxWidth()
            .background(EufemiaTheme.colors.background)
    ) {
        // addTagsItems runs inside the column's LazyListScope lambda, so it adds list items to the
        // column. Both click callbacks are empty.
        addTagsItems(
            tagsState = TagsState.NoTags,
            tagClicked = {},
            addTagClicked = {}
        )
    }
}
