/*
 * Adapts onboarding content to ComposableContent, passing the modifier and both button callbacks
 * straight through.
 */
package no.mivarex.mobilebank.features.onboarding

import functions.ComposableContent

val providerLambda: ComposableContent = ComposableContent { modifier, onContinueButton, onBecomeCustomerButton ->
    DnbOnboardingContent(modifier, onContinueButton, onBecomeCustomerButton)
}
