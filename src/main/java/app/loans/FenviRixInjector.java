package app.loans;

import no.mivarex.minbank.features.fenvirix.FenviRixFragment;

/**
 * Receives the fragment whose fields FenviRixFragmentBinder assigns.
 */
public interface FenviRixInjector {
    void inject(FenviRixFragment fenviRixFragment);
}
