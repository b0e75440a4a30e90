/*
 * Declares the single hook that supplies dependencies into a RecipientFragment.
 */
package app.injection2;

import no.mivarex.minbank.features.payments.paymentflow.fragments.RecipientFragment;

public interface RecipientInjector {
    void inject(RecipientFragment injectable);
}
