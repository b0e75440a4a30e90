package no.mivarex.ciam.authenticationlib.identity.ui.view.common.loading

import androidx.compose.runtime.Composable
import logo.BankBrandLogo

internal object ComposableSingletons {
    /**
     * Preview with fixed text, the default logo and a no-op navigate-up, so no view model is
     * needed.
     */
    val loadingPreview: @Composable () -> Unit = {
        LoadingScreen(
            viewModelState = LoadingViewModel.LoadingState(text = "Preview"),
            loadingPicture = BankBrandLogo.DEFAULT,
            onNavigateUp = {}
        )
    }
}
