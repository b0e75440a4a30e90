/*
 * Provides a Scaffold that hands every argument unchanged to EufemiaScaffold, so callers get its
 * layout through the same slots. A private sample composable sets up an EufemiaTheme with the
 * standard overlay type and the default loyalty program.
 */
package no.mivarex.tetris.library.components.scaffold

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import no.mivarex.eufemia.compose.components.scaffold.EufemiaScaffold
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType

/**
 * Only content has no default; state defaults to a freshly remembered ScaffoldState, and the top
 * bar, bottom bar and snackbar slots default to empty composables.
 */
@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    state: ScaffoldState = rememberScaffoldState(),
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable (SnackbarHostState) -> Unit = {},
    content: @Composable (PaddingValues) -> Unit
) {
    EufemiaScaffold(
        modifier = modifier,
        state = state,
        topBar = topBar,
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        content = content
    )
}

@Composable
private fun ScaffoldSample() {
    EufemiaTheme(OverlayType.STANDARD, loyaltyProgram = LoyaltyProgram.DEFAULT) {

    }
}
