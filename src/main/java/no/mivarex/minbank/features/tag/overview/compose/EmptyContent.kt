/*
 * Draws the empty state of the tag overview: a centred title, a description and a primary search
 * button that runs the caller's onClick. A themed preview is included. The EMPTY and SEARCH_BUTTON
 * test tags let UI tests find the column and the button.
 */
package no.mivarex.minbank.features.tag.overview.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.components.button.EufemiaButtonPrimary
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.OverlayType
import app.constants2.StringIds
@Composable
internal fun EmptyContent(
    onClick: () -> Unit, modifier: Modifier
) {
    // The caller's modifier is extended rather than replaced, so its own settings are applied
    // before full width and the test tag.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag("EMPTY"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(StringIds.tagOverviewEmptyTitle),
            color = EufemiaTheme.colors.text,
            textAlign = TextAlign.Center,
            style = EufemiaTheme.typography.title,
        )
        // The Dimens values are plain numbers converted to dp here. The small gap separates the
        // title from the description, and the xlarge gap below sets the button apart.
        Spacer(modifier = Modifier.height(Dimens.INSTANCE.small.dp))
        Text(
            text = stringResource(StringIds.tagOverviewEmptyDescription),
            color = EufemiaTheme.colors.text,
            textAlign = TextAlign.Center,
            style = EufemiaTheme.typography.body,
        )
        Spacer(modifier = Modifier.height(Dimens.INSTANCE.xlarge.dp))
        // Only the button receives onClick, so the texts above it do not react to taps.
        EufemiaButtonPrimary(
            text = stringResource(StringIds.search),
            onClick = onClick,
            modifier = Modifier.testTag("SEARCH_BUTTON")
        )
    }
}

@Preview
@Composable
fun EmptyContentPreview() {
    // The preview wraps the content in EufemiaTheme because the texts read their colours and
    // typography from it. Its onClick does nothing.
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
    ) {
        EmptyContent(
            onClick = { },
            modifier = Modifier
        )
    }
}
