/*
 * Contract for a component that supplies the dependencies of a CardSettingsFragment.
 */
package app.cardsettings;

import no.mivarex.minbank.features.cardsettings.CardSettingsFragment;

public interface CardSettingsInjector {

    void inject(final CardSettingsFragment cardSettingsFragment);
}
