/*
 * Maps the onboarding service to its one implementation: getProvider always returns the
 * OnboardingContentProvider singleton, so every caller gets the same object.
 */
package no.mivarex.mobilebank.features.onboarding;

import no.mivarex.minbank.features.onboarding.OnboardingServiceProvider;

public final class OnboardingProviderHolder {
   public static final OnboardingProviderHolder INSTANCE = new OnboardingProviderHolder();

   public final OnboardingServiceProvider getProvider() {
      return OnboardingContentProvider.INSTANCE;
   }

   private OnboardingProviderHolder() {
   }
}
