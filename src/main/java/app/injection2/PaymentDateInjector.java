/*
 * Declares the single hook that supplies dependencies into a PaymentDateFragment.
 */
package app.injection2;

import no.mivarex.minbank.features.payments.paymentflow.fragments.PaymentDateFragment;

public interface PaymentDateInjector {
    void inject(PaymentDateFragment injectable);
}
