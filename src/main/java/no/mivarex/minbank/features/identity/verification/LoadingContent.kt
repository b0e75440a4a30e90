/*
 * Shows an indeterminate circular progress indicator centered in a box that fills the available
 * space, tinted with the theme's loading indicator color.
 */
package no.mivarex.minbank.features.identity.verification

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import no.mivarex.eufemia.compose.theming.EufemiaTheme

@Composable
internal fun LoadingContent() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // Both the box and the indicator's own modifier center it, and either one alone would be
        // enough.
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = EufemiaTheme.colors.loadingIndicator(),
        )
    }
}
