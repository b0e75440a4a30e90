/*
 * Writes the given provider straight into the activity's onboardingContentProvider field, with no
 * null check.
 */
package no.mivarex.minbank.features.onboarding;

public abstract class OnboardingInjectionHelper {
    public static void setProvider(
            OnboardingActivity onboardingContent,
            OnboardingServiceProvider onboardingContentProvider
    ) {
        onboardingContent.onboardingContentProvider = onboardingContentProvider;
    }
}
