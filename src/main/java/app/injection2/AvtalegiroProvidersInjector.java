/*
 * Declares the single hook that supplies dependencies into an AvtalegiroProvidersFragment.
 */
package app.injection2;

import no.mivarex.minbank.features.payments.paymentflow.fragments.AvtalegiroProvidersFragment;

public interface AvtalegiroProvidersInjector {
    void inject(AvtalegiroProvidersFragment injectable);
}
