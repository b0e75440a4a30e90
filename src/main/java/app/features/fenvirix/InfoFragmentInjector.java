/*
 * Declares one method that takes an InfoFragment to be filled with its dependencies.
 */
package app.features.fenvirix;

import no.mivarex.minbank.features.fenvirix.taltezo.InfoFragment;

public interface InfoFragmentInjector {
    void inject(InfoFragment fragment);
}
