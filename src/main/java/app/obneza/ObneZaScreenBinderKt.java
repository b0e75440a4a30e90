/*
 * Fills the ObneZa screen's illustration, title and continue button from its resource
 * configuration; the title shows the configured description.
 */
package app.obneza;

import viewbinding.ObneZaBinding;

import no.mivarex.ciam.authenticationlib.identity.core.config.ResourcesConfig;

public abstract class ObneZaScreenBinderKt {
    public static final void bindObneZaScreen(ObneZaBinding binding, ResourcesConfig.ObneZaScreen resourcesConfig) {
        binding.illustration.setImageResource(resourcesConfig.getIllustration());
        binding.title.setText(resourcesConfig.getDescription());
        binding.continueButton.setText(resourcesConfig.getContinueButtonLabel());
    }
}
