/*
 * Declares a single inject method that takes a ConsentPaymentFragment instance.
 */
package app.consent4;

import no.mivarex.minbank.features.consent.ConsentPaymentFragment;

public interface ConsentPaymentFragmentInjector {
    public void inject(ConsentPaymentFragment fragment);
}
