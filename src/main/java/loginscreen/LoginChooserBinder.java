/*
 * Copies three values from the login chooser resource config onto the screen binding: the brand
 * logo image, the switch-user button label and the checkbox label.
 */
package loginscreen;

import kotlin.jvm.internal.Intrinsics;

import no.mivarex.ciam.authenticationlib.identity.core.config.ResourcesConfig;

import strings.StringLookup;

import viewbinding.LoginFragmentBinding;

/**
 * Binds resourcesConfig to Views
 */
public abstract class LoginChooserBinder {

    public static final void bindScreen(
            LoginFragmentBinding view,
            ResourcesConfig.LoginChooserScreen resourcesConfig
    ) {
        Intrinsics.checkNotNullParameter(view, StringLookup.decode(928));
        Intrinsics.checkNotNullParameter(resourcesConfig, "resourcesConfig");

        // Only these three views change; any other view in the binding keeps whatever it already
        // shows.
        view.logoView.setImageResource(resourcesConfig.getBankBrandLogo());
        view.bChangeUser.setText(resourcesConfig.getSwitchUserButtonLabel());
        view.rememberCheckbox.setText(resourcesConfig.getUseBuiltInBrowserCheckboxLabel());
    }
}
