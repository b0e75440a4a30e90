package no.mivarex.minbank.features.onboarding;

import checks.ArgumentsLookup;

import factories.ArgumentsProvider;

public abstract class OnboardingKeyResolver implements ArgumentsProvider {

    /**
     * Same value as OnboardingKey.getKey, passed through ArgumentsLookup.checkNotNull.
     */
    public static String getResolvedKey() {
        return (String) ArgumentsLookup.checkNotNull(OnboardingKey.getKey());
    }
}
