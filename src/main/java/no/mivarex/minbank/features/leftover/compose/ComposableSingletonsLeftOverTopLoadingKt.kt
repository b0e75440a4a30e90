/*
 * Holds fixed composable lambdas for the loading look of the left-over top card: a column
 * skeleton, that column wrapped in a card tagged "LOADING", and a small spacer. The card lambda
 * passes the column lambda as its content, so a change to the column changes the card too. Each
 * lambda is created once and shared through its numbered property.
 */
package no.mivarex.minbank.features.leftover.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.dimens.Dimens
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.card.CardFrame
import no.mivarex.tetris.library.components.cell.CellShimmer

/**
 * Compose lambda singletons used by the left-over top loading state.
 */
object ComposableSingletonsLeftOverTopLoadingKt {
    private val topLoadingColumnLambda: @Composable() () -> Unit = {
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            CellShimmer()
            // Acts as a 1.dp divider under the shimmer cell. Background comes after padding in the
            // chain, so the colored line is inset by the small dimension on both sides.
            Spacer(modifier = Modifier
                .height(1.dp)
                .padding(horizontal = Dimens.INSTANCE.small.dp)
                .fillMaxWidth()
                .background(EufemiaTheme.colors.background))
            // Spacing above is xsmall and below is small, so the summary block sits closer to the
            // divider than to the card's bottom edge.
            Spacer(modifier = Modifier.height(Dimens.INSTANCE.xsmall.dp))
            RemainingPaymentsAndFinalAmount()
            Spacer(modifier = Modifier.height(Dimens.INSTANCE.small.dp))
        }
    }

    val `lambda-1`: @Composable() () -> Unit = topLoadingColumnLambda
    private val cardLoadingLambda: @Composable() LazyItemScope.() -> Unit = {
        CardFrame(modifier = Modifier.testTag("LOADING"), content = topLoadingColumnLambda)
    }

    val `lambda-2`: @Composable() LazyItemScope.() -> Unit = cardLoadingLambda
    private val topSpacerLambda: @Composable() LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(Dimens.INSTANCE.small.dp))
    }

    val `lambda-3`: @Composable() LazyItemScope.() -> Unit = topSpacerLambda
}
