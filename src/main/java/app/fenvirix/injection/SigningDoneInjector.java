/*
 * Contract for a component that fills the dependencies of a SigningDoneFragment.
 */
package app.fenvirix.injection;

import no.mivarex.minbank.features.fenvirix.taltezo.applicationflow.SigningDoneFragment;

public interface SigningDoneInjector {

    void inject(final SigningDoneFragment signingDoneFragment);
}
