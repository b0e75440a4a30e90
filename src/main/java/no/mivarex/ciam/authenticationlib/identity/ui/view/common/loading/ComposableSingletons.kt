/*
 * Keeps one preview lambda that renders LoadingScreen with fixed "Preview" text, the default
 * config logo and a click handler that does nothing.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.common.loading

import androidx.compose.runtime.Composable
import no.mivarex.ciam.authenticationlib.identity.core.config.ResourcesConfig

internal object ComposableSingletons {
    val loadingPreview: @Composable () -> Unit = {
        LoadingScreen(
            state = LoadingViewModel.State(loadingText = "Preview"),
            logo = ResourcesConfig.LoadingScreen.DEFAULT.bankBrandLogo,
            onClick = {}
        )
    }
}
