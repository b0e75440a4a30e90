/*
 * Injection entry point that the base class calls with the concrete PayToDetailsFragment.
 */
package no.mivarex.minbank.features.payments.paytodetails;

public interface PayToDetailsFragmentInjector {
    void inject(PayToDetailsFragment fragment);
}
