/*
 * Renders the tags section heading as a single Text. It uses the SlotConstants.tagsTitle string
 * resource with the theme's title colour and typography.
 */
package no.mivarex.minbank.features.transactiondetails.compose.tags

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.constants2.SlotConstants
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme

/**
 * Being a LazyItemScope extension, it can only be called from a lazy list item's content. Its
 * padding covers start and bottom only, with no top inset.
 */
@Composable
internal fun LazyItemScope.TagsTitle() {
    Text(
        text = stringResource(id = SlotConstants.tagsTitle),
        modifier = Modifier.padding(
            start = Dimens.INSTANCE.small.dp,
            bottom = Dimens.INSTANCE.xsmall.dp
        ),
        color = EufemiaTheme.colors.titleText,
        style = EufemiaTheme.typography.title
    )
}
