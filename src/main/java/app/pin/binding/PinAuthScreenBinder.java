/*
 * Copies the PIN authentication screen's illustration, description and alternative-login button
 * label from a ResourcesConfig.PinAuthScreen onto the matching views of a PinAuthScreenBinding,
 * after rejecting null arguments.
 */
package app.pin.binding;

import viewbinding.PinAuthScreenBinding;

import no.mivarex.ciam.authenticationlib.identity.core.config.ResourcesConfig;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

/**
 * Binder for PIN authentication screen.
 * Binds data from ResourcesConfig to UI components.
 */
public abstract class PinAuthScreenBinder {

    public static final void bind(
            PinAuthScreenBinding binding,
            ResourcesConfig.PinAuthScreen resourcesConfig) {
        // Both null checks run before any view is set, so a null argument throws without changing
        // anything on the screen.
        Intrinsics.checkNotNullParameter(binding, StringLookup.get(7018));
        Intrinsics.checkNotNullParameter(resourcesConfig, "resourcesConfig");

        binding.illustration.setImageResource(resourcesConfig.getIllustration());
        binding.description.setText(resourcesConfig.getDescription());
        binding.alternativeLoginButton.setText(resourcesConfig.getAlternativeLoginButtonLabel());

    }
}
