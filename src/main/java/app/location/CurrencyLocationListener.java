/*
 * Declares one callback that hands a CurrencyLocationFragment to its implementer.
 */
package app.location;

import no.mivarex.minbank.features.mirizo.location.CurrencyLocationFragment;

public interface CurrencyLocationListener {
    void onLocationChosen(CurrencyLocationFragment fragment);
}
