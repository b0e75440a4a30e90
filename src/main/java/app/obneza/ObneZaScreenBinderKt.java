package app.obneza;

import viewbinding.ObneZaScreenBinding;

import no.mivarex.ciam.authenticationlib.identity.core.config.ResourcesConfig;

public abstract class ObneZaScreenBinderKt {
    /**
     * Only the illustration, description and continue label come from resourcesConfig; no other
     * view is set.
     */
    public static final void bindObneZaScreen(ObneZaScreenBinding binding, ResourcesConfig.ObneZaScreen resourcesConfig) {
        binding.illustrationImage.setImageResource(resourcesConfig.getIllustration());
        binding.descriptionText.setText(resourcesConfig.getDescription());
        binding.continueButton.setText(resourcesConfig.getContinueButtonLabel());
    }
}
