/*
 * Injection entry point that the base fragment casts its generated component to.
 */
package no.mivarex.features.noncustomer.payments;

public interface NonCustomerPaymentsInjector {
  void injectNonCustomerPaymentsFragment(NonCustomerPaymentsFragment fragment);
}
