/*
 * One-method contract through which a TorriTroFragment is handed over for binding.
 */
package app.torritro;

import no.mivarex.minbank.features.accounts.torriTro.TorriTroFragment;

/**
 * Binds a TorriTroFragment
 */
public interface TorriTroBinder {
  void bind(TorriTroFragment fragment);
}
