/*
 * Contract for a component that fills the dependencies of an AccountSelectFragment.
 */
package app.fenvirix.injection;

import no.mivarex.minbank.features.fenvirix.taltezo.applicationflow.AccountSelectFragment;

public interface AccountSelectInjector {

    void inject(AccountSelectFragment fragment);
}
