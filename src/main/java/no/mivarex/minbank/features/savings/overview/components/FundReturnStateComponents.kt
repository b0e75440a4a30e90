/*
 * Adds the savings overview's fund-returns section to a lazy list through extension functions on
 * LazyListScope. One adds a header, one adds an error card, and one adds the weekly-returns block.
 * Each function only appends items, and the caller chooses which to call. The weekly block adds
 * three separate items in a fixed order: a type header, a navigation row, and a row with one
 * analytics card per WeeklyReturns entry.
 */
package no.mivarex.minbank.features.savings.overview.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.constants2.SlotConstants
import app.ui.dimens.Dimens
import no.mivarex.minbank.features.savings.overview.WeeklyReturns
import no.mivarex.tetris.library.components.card.CardAnalytics
import no.mivarex.tetris.library.components.card.CardInfo
import no.mivarex.tetris.library.components.card.rememberCardAnalyticsState
import theme2.ThemeUtils

internal fun LazyListScope.fundReturnsHeader() {
    item {
        PortfolioPerformanceHeader()
    }
}

/**
 * The error string is shown as the footnote under a fixed error title, with no icon or secondary
 * button.
 */
internal fun LazyListScope.fundReturnsFailure(error: String) {
    item {
        CardInfo(
            title = stringResource(SlotConstants.errorTitle),
            footnote = error,
            secondaryButtonText = null,
            secondaryIcon = null,
            icon = null,
            modifier = Modifier.padding(Dimens.INSTANCE.small.dp)
        )
    }
}

internal fun LazyListScope.fundWeeklyReturns(
    weeklyReturns: List<WeeklyReturns>,
    onSpareNavClick: () -> Unit
) {
    item {
        PortfolioPerformanceTypeHeader()
    }

    // onSpareNavClick is passed straight through as the row's event, so taps are handled by the
    // caller.
    item {
        SpareNavigationRow(event = onSpareNavClick)
    }

    item {
        // LocalContext and LocalConfiguration are read inside the item because composition locals
        // are only available within composable content.
        val context = LocalContext.current
        val screenWidth = LocalConfiguration.current.screenWidthDp

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = Dimens.INSTANCE.small.dp
                ),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Each card is 45% of screenWidthDp wide. For example, a 360 dp screen gives 162 dp
            // cards. Two cards then fill 324 dp, and SpaceBetween spreads the remaining width
            // (after padding) between them. Each entry's arrow and circle colour names are turned
            // into resource ids through ThemeUtils and passed as startValue and endValue.
            weeklyReturns.forEach { item ->
                CardAnalytics(
                    cardAnalyticsState = rememberCardAnalyticsState(
                        id = 0,
                        headerText = stringResource(item.headerText),
                        gainedValue = item.gainedValue,
                        gainedText = item.gainedText,
                        percent = item.gainedPercent.toDouble(),
                        date = item.date,
                        startValue = colorResource(ThemeUtils.INSTANCE.getColorResId(context, item.gainArrowColor)),
                        endValue = colorResource(ThemeUtils.INSTANCE.getColorResId(context, item.circleColor)),
                        "",
                    ),
                    modifier = Modifier
                        .width((screenWidth * 0.45).dp)
                        .height(130.dp),
                )
            }
        }
    }
}
