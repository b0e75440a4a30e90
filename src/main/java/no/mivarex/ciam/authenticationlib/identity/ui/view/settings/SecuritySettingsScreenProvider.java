/*
 * Looks up the security settings screen resources from the library singleton's app config.
 */
package no.mivarex.ciam.authenticationlib.identity.ui.view.settings;

import no.mivarex.ciam.authenticationlib.identity.core.IdentityLibInternalImpl;
import no.mivarex.ciam.authenticationlib.identity.core.config.ResourcesConfig;

final class SecuritySettingsScreenProvider {
    public static final SecuritySettingsScreenProvider INSTANCE = new SecuritySettingsScreenProvider();

    public final ResourcesConfig.SecuritySettingsScreen getSecuritySettingsScreen() {
        // Walks the config chain on each call, so the result matches whatever config the singleton
        // holds at that moment.
        return IdentityLibInternalImpl.INSTANCE.getAuthenticationLibConfig().getAppConfig().getResourcesConfig().getSecuritySettingsScreen();
    }

    private SecuritySettingsScreenProvider() {
    }
}
