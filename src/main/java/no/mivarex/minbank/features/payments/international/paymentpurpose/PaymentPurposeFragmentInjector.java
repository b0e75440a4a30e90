/*
 * Declares the single injection method that inject() reaches through the generated component.
 */
package no.mivarex.minbank.features.payments.international.paymentpurpose;

public interface PaymentPurposeFragmentInjector {
    void injectPaymentPurposeFragment(PaymentPurposeFragment paymentPurposeFragment);
}
