/*
 * Holds one preview lambda that stacks two TagItem rows in a white Column. Each row gets a
 * TagUiModel built from a tag label and two strings, plus a no-op callback.
 */
package no.mivarex.minbank.features.tag.overview.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import app.tags.TagUiModel
import app.transactiondetails.tags.TagItem as Tag

// Composable lambdas used by the tag item preview.
object ComposableSingletonsTagItemKt {

    val tagItemPreview: @Composable () -> Unit = {
        Column(modifier = Modifier
            .background(Color.White)) {
            // Both rows use the same tag label and the secondary text colour as their background.
            // Only their two strings differ, and the second row's longer strings show how wider
            // text lays out.
            TagItem(
                TagUiModel(Tag("Short tag"), "dlawkdlakd", "dkwalkdlawkdl"),
                {},
                Modifier
                    .background(EufemiaTheme.colors.textSecondary))
            TagItem(
                TagUiModel(Tag("Short tag"), "NOK 10,000,000,0000", "20 transcations"),
                {},
                Modifier
                    .background(EufemiaTheme.colors.textSecondary))
        }
    }
}
