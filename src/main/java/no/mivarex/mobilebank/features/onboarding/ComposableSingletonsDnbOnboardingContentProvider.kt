package no.mivarex.mobilebank.features.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Arguments are forwarded positionally: modifier, continue action, become-customer action.
 */
val providerLambda: @Composable (Modifier, () -> Unit, () -> Unit) -> Unit = { modifier, onContinueButton, onBecomeCustomerButton ->
    DnbOnboardingContent(modifier, onContinueButton, onBecomeCustomerButton)
}
