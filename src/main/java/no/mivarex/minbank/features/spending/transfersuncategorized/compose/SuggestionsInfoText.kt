package no.mivarex.minbank.features.spending.transfersuncategorized.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import app.ui.dimens.Dimens
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import app.constants2.SlotConstants

/**
 * The larger bottom padding separates this text from the more-categories cell placed after it in
 * SuggestedCategories.
 */
@Composable
internal fun SuggestionsInfoText(
    modifier: Modifier = Modifier,
) = Text(
    text = LocalContext.current.getString(SlotConstants.suggestionsInfoText),
    modifier = modifier
        .padding(
            start = Dimens.small,
            top = Dimens.xsmall,
            end = Dimens.xsmall,
            bottom = Dimens.medium,
        )
        .testTag("recommendationText"),
    color = EufemiaTheme.colors.J(),
    style = EufemiaTheme.typography.i(),
)
