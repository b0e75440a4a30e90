package no.mivarex.mobilebank.features.onboarding;

import no.mivarex.minbank.features.onboarding.OnboardingServiceProvider;

import fe.a_2;

import ae.d_2;

public abstract class OnboardingProviderFactory implements a_2 {
   public static OnboardingServiceProvider resolveProvider() {
      // If d_2.d returns anything that is not an OnboardingServiceProvider, this cast throws
      // ClassCastException.
      return (OnboardingServiceProvider)d_2.d(OnboardingProviderHolder.INSTANCE.getProvider());
   }
}
