package no.mivarex.mobilebank.features.onboarding;

import no.mivarex.minbank.features.onboarding.OnboardingServiceProvider;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class OnboardingProviderFactory implements Factory {
   public static OnboardingServiceProvider resolveProvider() {
      // If Preconditions.checkNotNullFromProvides returns anything that is not an OnboardingServiceProvider, this cast throws
      // ClassCastException.
      return Preconditions.checkNotNullFromProvides(OnboardingProviderHolder.INSTANCE.getProvider());
   }
}
