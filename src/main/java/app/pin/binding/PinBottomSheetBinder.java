package app.pin.binding;

import viewbinding.AuthWebViewBinding;

import no.mivarex.ciam.authenticationlib.identity.core.config.ResourcesConfig;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

/**
 * Binder for PIN bottom sheet dialogs.
 * Binds data from ResourcesConfig to UI components.
 */
public abstract class PinBottomSheetBinder {

    /**
     * Bind configuration to PIN bottom sheet.
     */
    public static final void bind(
            AuthWebViewBinding binding,
            ResourcesConfig.PinBottomSheet resourcesConfig) {
        // Both arguments go through Intrinsics.checkNotNullParameter before any view is touched, so if that call
        // throws, the sheet keeps its previous texts.
        Intrinsics.checkNotNullParameter(binding, StringLookup.get(7008));
        Intrinsics.checkNotNullParameter(resourcesConfig, "resourcesConfig");

        // Set text content
        binding.messageText.setText(resourcesConfig.getLoadingTitle());
        // Nothing is cached, so each call overwrites these labels from the given config.
        binding.titleText.setText(resourcesConfig.getErrorInvalidPin());
        binding.actionButton.setText(resourcesConfig.getRetryButtonLabel());

    }
}
