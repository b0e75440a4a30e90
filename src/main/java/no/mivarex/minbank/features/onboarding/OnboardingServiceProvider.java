/*
 * Declares one method that supplies a ComposableContent.
 */
package no.mivarex.minbank.features.onboarding;

import functions.ComposableContent;

public interface OnboardingServiceProvider {

    ComposableContent provideService();
}
