/*
 * Supplies the onboarding content as one shared instance whose provideService hands back a single
 * composable lambda held by another class, keeping no state of its own.
 */
package no.mivarex.mobilebank.features.onboarding;

import no.mivarex.minbank.features.onboarding.OnboardingServiceProvider;

import functions.ComposableContent;

public final class OnboardingContentProvider implements OnboardingServiceProvider {
   public static final OnboardingContentProvider INSTANCE = new OnboardingContentProvider();

   private OnboardingContentProvider() {
   }

   @Override
   public ComposableContent provideService() {
      return ComposableSingletonsDnbOnboardingContentProviderKt.getProviderLambda();
   }
}
