/*
 * Hilt entry point that injects dependencies into a NewDomesticPaymentFragment.
 */
package no.mivarex.minbank.features.payments.domestic.newpayment;

public interface NewDomesticPaymentInjector {
  void injectFragment(
      NewDomesticPaymentFragment unusedFragment);
}
