package no.mivarex.eufemia.compose.components.scaffold

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import no.mivarex.eufemia.compose.theming.EufemiaTheme

/**
 * Eufemia specific scaffold which will prefill the content with eufemia's theme colors.
 *
 * @param modifier The optional modifier to be applied to scaffold layout.
 * @param state the optional state of this scaffold to pass to [Scaffold].
 * @param topBar the optional composable that represents [Scaffold] top bar UI element.
 * @param bottomBar the optional composable that represents [Scaffold] bottom bar UI element.
 * @param snackbarHost the optional composable that represents [Scaffold] snackbar host UI element.
 * @param floatingActionButton the optional composable that represents [Scaffold] fab UI element.
 * @param floatingActionButtonPosition the position of [Scaffold] fab.
 * @param isFloatingActionButtonDocked will dock fab to the [Scaffold] container.
 * @param content the content of [Scaffold].
 *
 */
@Composable
fun EufemiaScaffold(
    modifier: Modifier = Modifier,
    state: ScaffoldState = rememberScaffoldState(),
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable (SnackbarHostState) -> Unit = { SnackbarHost(it) },
    floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    isFloatingActionButtonDocked: Boolean = false,
    content: @Composable (PaddingValues) -> Unit
) {
    // Drawer gestures are always off because no drawer content can be passed in, so swiping never
    // opens a drawer. Background and content colors always come from the theme, and callers cannot
    // override them. To show snackbars through the default host, pass your own state and use its
    // snackbarHostState. The default state is created internally and is not reachable from
    // outside.
    Scaffold(
        modifier = modifier,
        scaffoldState = state,
        topBar = topBar,
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        floatingActionButton = floatingActionButton,
        floatingActionButtonPosition = floatingActionButtonPosition,
        isFloatingActionButtonDocked = isFloatingActionButtonDocked,
        drawerGesturesEnabled = false,
        backgroundColor = EufemiaTheme.colors.background,
        contentColor = EufemiaTheme.colors.onBackground,
        content = content
    )
}
