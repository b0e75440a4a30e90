/*
 * Declares one method that takes a HeroAccountsSettingsFragment to inject into.
 */
package accountsettings;

import no.mivarex.minbank.features.settings.frontpage.accounts.HeroAccountsSettingsFragment;

public interface FragmentInjector {
    void inject(HeroAccountsSettingsFragment instance);
}
