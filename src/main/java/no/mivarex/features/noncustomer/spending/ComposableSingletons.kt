/*
 * Holds composable lambdas for the non-customer spending screen as properties of a singleton
 * object. Each lambda is created once and the same instance is reused by every caller.
 */
package no.mivarex.features.noncustomer.spending

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import no.mivarex.tetris.library.components.appbar.TopAppBar
import no.mivarex.tetris.library.components.poster.Poster
import app.ui.dimens.Dimens
import androidx.compose.ui.unit.dp
import app.ui.model.IconSpec

/**
 * ComposableSingletons for the [NonCustomerSpendingScreen] to use when displaying the compose component.
 */
object ComposableSingletons {
    /**
     * The top bar is pushed below the status bar and insets its content horizontally by the small
     * dimension.
     */
    val topBar: @Composable () -> Unit = {
        TopAppBar(
            title = stringResource(NonCustomerSpendingKeys.topBarTitle),
            modifier = Modifier.statusBarsPadding(),
            contentPadding = PaddingValues(horizontal = Dimens.INSTANCE.small.dp)
        )
    }

    /**
     * Its receiver is LazyItemScope, so it can be passed directly as an item body in a lazy list.
     * The poster shows subtitle text with no title.
     */
    val posterItem: @Composable LazyItemScope.() -> Unit = {
        Poster(
            title = null,
            subtitle = stringResource(NonCustomerSpendingKeys.posterText),
            icon = IconSpec(NonCustomerSpendingIds.posterImage, null)
        )
    }

    /**
     * Renders the whole screen with a no-op click listener for previews.
     */
    val previewContent: @Composable () -> Unit = {
        NonCustomerSpendingScreen(
            clickListener = {}
        )
    }
}
