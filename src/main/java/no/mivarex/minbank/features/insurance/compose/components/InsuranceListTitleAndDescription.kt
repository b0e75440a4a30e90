/*
 * Shows a list entry's title over its description as two full-width, start-aligned texts in the
 * primary text colour.
 */
package no.mivarex.minbank.features.insurance.compose.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.minbank.features.insurance.compose.InsuranceListItem

/**
 * The two Text calls are emitted without a wrapping layout, so how they are placed relative to
 * each other depends on the layout of the calling scope.
 */
@Composable
internal fun InsuranceListTitleAndDescription(
    item: InsuranceListItem.ListTitleAndDescription,
) {
    // Only the title carries a test tag, so tests find this block through its title text.
    Text(
        text = item.title,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = Dimens.INSTANCE.small.dp, end = Dimens.INSTANCE.small.dp, bottom = Dimens.INSTANCE.xsmall.dp)
            .testTag("title_and_description_tag"),
        color = EufemiaTheme.colors.textPrimary,
        textAlign = TextAlign.Start,
        style = EufemiaTheme.typography.title,
    )

    // The description uses the same horizontal and bottom padding as the title and differs only in
    // its body text style.
    Text(
        text = item.description,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = Dimens.INSTANCE.small.dp, end = Dimens.INSTANCE.small.dp, bottom = Dimens.INSTANCE.xsmall.dp),
        color = EufemiaTheme.colors.textPrimary,
        textAlign = TextAlign.Start,
        style = EufemiaTheme.typography.body,
    )
}
