package no.mivarex.features.openaccount.success

import androidx.compose.runtime.Composable

// Preview content showing the screen in its success state.
internal val SuccessPreviewContent: @Composable () -> Unit = {
    OpenAccountSuccessScreen(
        state = OpenAccountSuccessViewModel.State2.Success("abc", "", "", false),
        onClick = PlaceholderCallbackE,
        onContinue = PlaceholderCallbackD,
        topBackHandler = PlaceholderCallbackF
    )
}
