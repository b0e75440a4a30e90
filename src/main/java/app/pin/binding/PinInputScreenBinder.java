package app.pin.binding;

import android.view.View;

import viewbinding.PinInputScreenBinding;

import no.mivarex.ciam.authenticationlib.identity.core.config.ResourcesConfig;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

/**
 * Binder for PIN input screen.
 * Binds data from ResourcesConfig to UI components.
 */
public abstract class PinInputScreenBinder {

    public static final void bind(
            PinInputScreenBinding binding,
            ResourcesConfig.PinInputScreen resourcesConfig) {
        Intrinsics.checkNotNullParameter(binding, StringLookup.get(7040));
        Intrinsics.checkNotNullParameter(resourcesConfig, "resourcesConfig");

        // Set illustration if available, otherwise hide it
        final Integer illustration = resourcesConfig.getIllustration();
        // A null illustration hides the view, so the layout's placeholder image never shows.
        if (illustration != null) {
            // Visibility is not set back to VISIBLE here. A view hidden by an earlier bind with
            // null stays GONE.
            binding.illustration.setImageResource(illustration.intValue());
        } else {
            binding.illustration.setVisibility(View.GONE);
        }

        // Set text content
        binding.inputDescription.setText(resourcesConfig.getInputDescription());
        binding.confirmButton.setText(resourcesConfig.getConfirmButtonLabel());

    }
}
