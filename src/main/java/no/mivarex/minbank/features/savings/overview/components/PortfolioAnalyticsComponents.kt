/*
 * Adds one tappable info card to a lazy list that introduces portfolio analytics. The card has a
 * fixed title, text and themed icon, and it forwards taps to the caller's handler.
 */
package no.mivarex.minbank.features.savings.overview.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.constants2.AttributeIdsF
import app.constants2.SlotConstants
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.IconSpec
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.card.CardInfo

/**
 * Portfolio analytics card in the savings overview list.
 *
 * @param onClick Invoked when the card is tapped.
 */
fun LazyListScope.savingsPortfolioAnalytics(onClick: () -> Unit) {
    item {
        // Padding is set on the start, top and end only, so the card has no bottom padding. The
        // test tag lets UI tests find this card.
        CardInfo(
            title = stringResource(SlotConstants.portfolioAnalyticsTitle),
            footnote = stringResource(SlotConstants.portfolioAnalyticsText),
            secondaryButtonText = null,
            secondaryIcon = null,
            icon = IconSpec(
                iconRes = AttributeIdsF.iconRes,
                contentDescription = null,
                tint = EufemiaTheme.colors.iconColor,
            ),
            modifier = Modifier
                .padding(start = Dimens.INSTANCE.small.dp, top = Dimens.INSTANCE.medium.dp, end = Dimens.INSTANCE.small.dp)
                .testTag("portfolio_analytics_tag"),
            onClick = onClick
        )
    }
}
