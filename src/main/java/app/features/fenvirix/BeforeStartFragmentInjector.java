/*
 * Declares one method that takes a BeforeStartFragment to be filled with its dependencies.
 */
package app.features.fenvirix;

import no.mivarex.minbank.features.fenvirix.taltezo.BeforeStartFragment;

public interface BeforeStartFragmentInjector {
    void inject(BeforeStartFragment fragment);
}
