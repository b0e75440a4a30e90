/*
 * Contract for injecting dependencies into an existing SettingsFragment instance.
 */
package settings.inject;

import no.mivarex.minbank.features.settings.SettingsFragment;

public interface SettingsMembersInjector {
   void injectSettings(SettingsFragment fragment);
}
