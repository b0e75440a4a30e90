/*
 * Wraps the Material 3 Scaffold so that its container and content colours always come from
 * EufemiaTheme.colors, while the slots and the FAB position pass straight through. Any slot the
 * caller leaves unset falls back to an empty lambda in ComposableSingletonsEufemiaScaffoldKt. The
 * preview wraps sample text in EufemiaTheme, using the STANDARD overlay and the loyalty program it
 * is given.
 */
package no.mivarex.eufemia.compose.components.scaffold.m3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import no.mivarex.eufemia.compose.theming.EufemiaTheme
import no.mivarex.eufemia.compose.theming.config.LoyaltyProgram
import no.mivarex.eufemia.compose.theming.config.OverlayType

/**
 * Only content is required. It receives the padding that Scaffold works out from the bars, and it
 * must apply that padding itself to keep clear of them.
 */
@Composable
fun EufemiaScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable() () -> Unit = ComposableSingletonsEufemiaScaffoldKt.lambda1,
    bottomBar: @Composable() () -> Unit = ComposableSingletonsEufemiaScaffoldKt.lambda2,
    snackbarHost: @Composable() () -> Unit = ComposableSingletonsEufemiaScaffoldKt.lambda3,
    floatingActionButton: @Composable() () -> Unit = ComposableSingletonsEufemiaScaffoldKt.lambda4,
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    content: @Composable() (PaddingValues) -> Unit
) {
    // The colours are read from EufemiaTheme.colors on each composition rather than taken as
    // parameters, so callers of this function cannot override them.
    Scaffold(
        modifier = modifier,
        topBar = topBar,
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        floatingActionButton = floatingActionButton,
        floatingActionButtonPosition = floatingActionButtonPosition,
        containerColor = EufemiaTheme.colors.containerColor(),
        contentColor = EufemiaTheme.colors.contentColor(),
        content = content
    )
}

/**
 * The loyalty program arrives as a parameter and is passed unchanged into EufemiaTheme, next to
 * the fixed STANDARD overlay.
 */
@Preview(name = "EufemiaScaffold")
@Composable
fun EufemiaScaffoldPreview(
    loyaltyProgram: LoyaltyProgram
) {
    // The scaffold and its text are composed inside this EufemiaTheme call, so their
    // EufemiaTheme.colors lookups happen within it.
    EufemiaTheme(
        overlayType = OverlayType.STANDARD,
        loyaltyProgram = loyaltyProgram
    ) {
        // Previews the scaffold from the parent package, not the m3 one
        no.mivarex.eufemia.compose.components.scaffold.EufemiaScaffold(
            modifier = Modifier.fillMaxSize(),
        ) { _ ->
            Text(
                text = "Some Text inside a Scaffold",
                color = EufemiaTheme.colors.textColor()
            )
        }
    }
}
