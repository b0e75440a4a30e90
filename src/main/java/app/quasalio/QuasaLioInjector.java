package app.quasalio;

import no.mivarex.minbank.features.payments.quasalio.QuasaLioFragment;

/**
 * Receives the fragment whose field QuasaLioFragmentBinder assigns.
 */
public interface QuasaLioInjector {
    void inject(QuasaLioFragment quasaLioFragment);
}
