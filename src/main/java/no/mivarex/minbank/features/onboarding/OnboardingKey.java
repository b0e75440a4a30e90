/*
 * Supplies a fixed key string that StringLookup returns for an id.
 */
package no.mivarex.minbank.features.onboarding;

import strings.StringLookup;

public abstract class OnboardingKey {

    public static String getKey() {
        return StringLookup.get(7846);
    }
}
