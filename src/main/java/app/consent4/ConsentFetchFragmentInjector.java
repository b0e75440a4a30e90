/*
 * Declares a single inject method that takes a ConsentFetchFragment instance.
 */
package app.consent4;

import no.mivarex.minbank.features.consent.ConsentFetchFragment;

public interface ConsentFetchFragmentInjector {
    public void inject(ConsentFetchFragment fragment);
}
