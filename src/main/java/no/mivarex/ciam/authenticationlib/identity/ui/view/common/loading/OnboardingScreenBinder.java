/*
 * Fills a header view binding from the onboarding-complete resource config, copying the title,
 * description, both illustrations and the continue button label into their matching views.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.common.loading;

import viewbinding.HeaderBinding;

import no.mivarex.ciam.authenticationlib.identity.core.config.ResourcesConfig;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class OnboardingScreenBinder {

    /**
     * A null argument throws before any view is touched; otherwise each config getter feeds
     * exactly one view, with no other logic.
     */
    public static final void bindOnboardingScreen(HeaderBinding binding, ResourcesConfig.OnboardingCompleteScreen resourcesConfig) {
        Intrinsics.checkNotNullParameter(binding, StringLookup.get(7465));
        Intrinsics.checkNotNullParameter(resourcesConfig, "resourcesConfig");
        binding.titleText.setText(resourcesConfig.getTitle());
        binding.descriptionText.setText(resourcesConfig.getDescription());
        binding.onTopOfConfettiImage.setImageResource(resourcesConfig.getOnTopOfConfettiIllustration());
        binding.confettiImage.setImageResource(resourcesConfig.getConfettiIllustration());
        binding.continueButton.setText(resourcesConfig.getContinueButtonLabel());
    }
}
