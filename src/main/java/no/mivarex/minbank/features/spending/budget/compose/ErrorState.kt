/*
 * Adds one lazy-list row holding an error poster with a themed icon. The poster shows the error
 * state's message and a retry action that calls back to the caller.
 */
package no.mivarex.minbank.features.spending.budget.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import resources.HeaderBinding
import app.constants2.IconRes
import app.ui.model.IconSpec
import budgets.UiState
import no.mivarex.tetris.library.components.poster.ErrorPoster
import theme2.ThemeUtils

fun LazyListScope.errorState(
    state: UiState.Error,
    onRetryButtonClick: () -> Unit,
) {
    // Exactly one item is emitted, so callers can mix this with other item blocks in the same
    // list.
    item {
        // The icon is a theme attribute resolved against the current Context, so it follows the
        // active theme. The listener wrapper is remembered per onRetryButtonClick, so it is
        // rebuilt only when that callback changes.
        ErrorPoster(
            title = stringResource(id = HeaderBinding.errorPosterTitle),
            message = state.message,
            modifier = Modifier.testTag("errorPoster"),
            icon = IconSpec(
                ThemeUtils.INSTANCE.resolveAttrResId(
                    LocalContext.current,
                    IconRes.errorPosterIcon
                ),
                null,
            ),
            detail = stringResource(id = HeaderBinding.retryButtonText),
            listener = remember(onRetryButtonClick) { { onRetryButtonClick() } }
        )
    }
}
