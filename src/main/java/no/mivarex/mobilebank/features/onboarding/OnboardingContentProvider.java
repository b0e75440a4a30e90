package no.mivarex.mobilebank.features.onboarding;

import no.mivarex.minbank.features.onboarding.OnboardingServiceProvider;

import kotlin.jvm.functions.Function5;

/**
 * A stateless singleton. provideService returns the lambda held by the ComposableSingletons object
 * on every call.
 */
public final class OnboardingContentProvider implements OnboardingServiceProvider {
   public static final OnboardingContentProvider INSTANCE = new OnboardingContentProvider();

   private OnboardingContentProvider() {
   }

   @Override
   public Function5 provideService() {
      return ComposableSingletons$DnbOnboardingContentProviderKt.INSTANCE.getProviderLambda$app_production();
   }
}
