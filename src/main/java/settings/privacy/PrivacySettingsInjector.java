/*
 * Contract for supplying a PrivacySettingsFragment with its dependencies through inject.
 */
package settings.privacy;

import no.mivarex.minbank.features.settings.privacy.PrivacySettingsFragment;

public interface PrivacySettingsInjector {
    void inject(PrivacySettingsFragment instance);
}
