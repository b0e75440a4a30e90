/*
 * Returns OnboardingKey's string and fails through checkNotNullFromProvides if the lookup gives
 * null.
 */
package no.mivarex.minbank.features.onboarding;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class OnboardingKeyResolver implements Factory {

    public static String getResolvedKey() {
        return Preconditions.checkNotNullFromProvides(OnboardingKey.getKey());
    }
}
