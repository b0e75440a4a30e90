/*
 * Injects the feature-toggle ItemStateStore by writing it directly into the fragment's
 * featureTogglingService field, replacing any earlier value without a null check.
 */
package app.torritro;

import app.store.ItemStateStore;

import no.mivarex.minbank.features.accounts.torriTro.TorriTroFragment;

/**
 * Assigns the store to a TorriTroFragment
 */
public abstract class TorriTroWiring {
  public static void inject(TorriTroFragment fragment, ItemStateStore featureToggleService) {
    fragment.featureTogglingService = featureToggleService;
  }
}
