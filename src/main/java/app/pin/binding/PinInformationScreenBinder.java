/*
 * Fills a PinInformationScreenBinding from a ResourcesConfig.PinInformationScreen: one
 * illustration, the default and note titles and descriptions, and the later and create button
 * labels, each a direct copy of one config getter onto one view.
 */
package app.pin.binding;

import viewbinding.PinInformationScreenBinding;

import no.mivarex.ciam.authenticationlib.identity.core.config.ResourcesConfig;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

/**
 * Binder for PIN information screen.
 * Binds data from ResourcesConfig to UI components.
 */
public abstract class PinInformationScreenBinder {

    public static final void bind(
            PinInformationScreenBinding binding,
            ResourcesConfig.PinInformationScreen resourcesConfig) {
        // Null arguments are rejected here before any view is set, so a failed check leaves every
        // view as it was.
        Intrinsics.checkNotNullParameter(binding, StringLookup.get(7029));
        Intrinsics.checkNotNullParameter(resourcesConfig, "resourcesConfig");

        // Set images
        binding.pinIllustration.setImageResource(resourcesConfig.getPinIllustration());

        // Set text content
        binding.defaultTitle.setText(resourcesConfig.getDefaultTitle());
        binding.defaultDescription.setText(resourcesConfig.getDefaultDescription());
        binding.noteTitle.setText(resourcesConfig.getNoteTitle());
        binding.noteDescription.setText(resourcesConfig.getNoteDescription());
        binding.laterButton.setText(resourcesConfig.getLaterButtonLabel());
        binding.createButton.setText(resourcesConfig.getCreateButtonLabel());

    }
}
