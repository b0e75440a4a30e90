/*
 * Renders the launcher screen from a CustomTabLauncherEvent as a full-size Surface in the theme
 * background colour, with a centered progress spinner shown only while the state is Opened.
 */
package no.mivarex.minbank.features.customtablauncher

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import no.mivarex.eufemia.compose.theming.EufemiaTheme

@Composable
private fun CustomTabLauncherLoading(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.testTag("CustomTabLauncherLoading")
    ) {
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = EufemiaTheme.colors.primary
        )
    }
}

@Composable
fun CustomTabLauncherScreen(uiState: CustomTabLauncherEvent) {
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .background(EufemiaTheme.colors.background)
    ) {
        // Loading, Idle and Failed all leave the surface blank. The view model sets Opened when
        // updateStatus gets Status.LOADING, not in its initial Loading state.
        if (uiState is CustomTabLauncherEvent.Opened) {
            CustomTabLauncherLoading()
        }
    }
}
