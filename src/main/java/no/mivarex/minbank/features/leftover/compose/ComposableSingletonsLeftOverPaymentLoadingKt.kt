/*
 * Holds fixed composable lambdas for the payments loading skeleton: a date line drawn as a
 * placeholder, and a card holding three shimmer cells. Each lambda is built once when the object
 * is first used and then reused. The card lambda passes the shared shimmer lambda as its content,
 * so lambda-2 and lambda-3 always show the same rows.
 */
package no.mivarex.minbank.features.leftover.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import no.mivarex.eufemia.compose.components.placeholder.eufemiaPlaceholder
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.tetris.library.components.card.CardFrame
import no.mivarex.tetris.library.components.cell.CellShimmer
import androidx.compose.ui.platform.testTag

/**
 * Compose lambda singletons used by the left-over payments loading state.
 */
object `ComposableSingletons$LeftOverPaymentLoadingKt` {
    /**
     * The fixed text only gives the line a realistic size, and eufemiaPlaceholder(true) marks it
     * as a placeholder rather than real data.
     */
    private val datePlaceholderLambda: @Composable() LazyItemScope.() -> Unit = {
        Text(
            text = "Some date",
            style = EufemiaTheme.typography.body,
            color = EufemiaTheme.colors.textSecondary,
            modifier = Modifier.padding(
                top = Dimens.INSTANCE.large.dp,
                bottom = Dimens.INSTANCE.xsmall.dp
            ).eufemiaPlaceholder(true)
        )
    }

    /**
     * JVM callers see this getter as getDatePlaceholderLambda instead of a name derived from the
     * backticked property.
     */
    @get:JvmName("getDatePlaceholderLambda")
    val `lambda-1`: @Composable() LazyItemScope.() -> Unit = datePlaceholderLambda
    private val shimmerLambda: @Composable() () -> Unit = {
        repeat(3) {
            CellShimmer()
        }
    }

    val `lambda-2`: @Composable() () -> Unit = shimmerLambda

    /**
     * The "LOADING_PAYMENTS" tag lets UI tests find the payments loading card.
     */
    @get:JvmName("getCardFrameLambda")
    val `lambda-3`: @Composable() LazyItemScope.() -> Unit = {
        CardFrame(
            modifier = Modifier.testTag("LOADING_PAYMENTS"),
            content = shimmerLambda
        )
    }
}
