package no.mivarex.features.openaccount.success

import androidx.compose.runtime.Composable

// Preview content showing the screen in its initial state.
internal val InitialPreviewContent: @Composable () -> Unit = {
    OpenAccountSuccessScreen(
        state = OpenAccountSuccessViewModel.State2.Initial,
        onClick = PlaceholderCallbackA,
        onContinue = PlaceholderCallbackB,
        topBackHandler = PlaceholderCallbackC
    )
}
