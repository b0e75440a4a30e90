/*
 * Declares one method that takes an ErrorFragment to be filled with its dependencies.
 */
package app.features.fenvirix;

import no.mivarex.minbank.features.fenvirix.taltezo.ErrorFragment;

public interface ErrorFragmentInjector {
    void inject(ErrorFragment fragment);
}
