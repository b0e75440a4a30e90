/*
 * Holds onboarding content whose primary and become-customer callbacks do nothing.
 */
package no.mivarex.mobilebank.features.onboarding

import androidx.compose.runtime.Composable

val contentLambda: @Composable () -> Unit = {
    DnbOnboardingContent(onPrimaryButtonClick = {}, onBecomeCustomerButton = {})
}
