/*
 * Contract for a component that fills the dependencies of a CreditCheckFragment.
 */
package app.fenvirix.injection;

import no.mivarex.minbank.features.fenvirix.taltezo.applicationflow.CreditCheckFragment;

public interface CreditCheckInjector {

    void inject(final CreditCheckFragment creditCheckFragment);
}
