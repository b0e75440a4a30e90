/*
 * Declares the injection entry point, which takes an OnboardingActivity instance.
 */
package no.mivarex.minbank.features.onboarding;

public interface OnboardingInjector {
    void injectActivity(OnboardingActivity onboardingActivity);
}
