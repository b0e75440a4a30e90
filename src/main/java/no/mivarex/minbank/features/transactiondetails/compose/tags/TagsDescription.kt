/*
 * Renders the tags description as a single Text. The string comes from the
 * SlotConstants.tagsDescription resource and is styled with the theme's description colour and
 * typography.
 */
package no.mivarex.minbank.features.transactiondetails.compose.tags

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.constants2.SlotConstants
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme

/**
 * As an extension on LazyItemScope, it can only be called from within a lazy list item's content.
 */
@Composable
internal fun LazyItemScope.TagsDescription() {
    // testTag comes before padding, so the tag "tagDescription", which UI tests can look up, marks
    // the padded node. Start padding is small, and top and bottom are xsmall.
    Text(
        text = stringResource(id = SlotConstants.tagsDescription),
        modifier = Modifier
            .testTag("tagDescription")
            .padding(
                start = Dimens.INSTANCE.small.dp,
                top = Dimens.INSTANCE.xsmall.dp,
                bottom = Dimens.INSTANCE.xsmall.dp
            ),
        color = EufemiaTheme.colors.descriptionText,
        style = EufemiaTheme.typography.description
    )
}
