/*
 * Declares a single inject method that takes a ConsentApprovedFragment instance.
 */
package app.consent4;

import no.mivarex.minbank.features.consent.ConsentApprovedFragment;

public interface ConsentApprovedFragmentInjector {
    public void inject(ConsentApprovedFragment fragment);
}
