/*
 * Declares the single injection method that inject() reaches through the generated component.
 */
package no.mivarex.minbank.features.payments.international.paymenttype;

public interface PaymentTypeFragmentInjector {
    void injectPaymentTypeFragment(PaymentTypeFragment paymentTypeFragment);
}
