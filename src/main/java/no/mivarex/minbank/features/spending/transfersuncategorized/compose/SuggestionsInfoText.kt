/*
 * Draws one line of explanatory footnote text in the primary colour, taken from a string resource.
 * SuggestedCategories places it as a lazy-list item after the suggestion cells.
 */
package no.mivarex.minbank.features.spending.transfersuncategorized.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import app.constants2.SlotConstants

/**
 * The caller's modifier comes first, so its effects wrap outside the padding: small at the start,
 * xsmall at the top and end, and medium at the bottom. The test tag is added last.
 */
@Composable
internal fun SuggestionsInfoText(
    modifier: Modifier = Modifier,
) = Text(
    text = LocalContext.current.getString(SlotConstants.suggestionsInfoText),
    modifier = modifier
        .padding(
            start = Dimens.INSTANCE.small.dp,
            top = Dimens.INSTANCE.xsmall.dp,
            end = Dimens.INSTANCE.xsmall.dp,
            bottom = Dimens.INSTANCE.medium.dp,
        )
        .testTag("recommendationText"),
    color = EufemiaTheme.colors.primary,
    style = EufemiaTheme.typography.footnote,
)
