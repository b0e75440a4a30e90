/*
 * Injection entry point that the spending base fragment casts its generated component to.
 */
package no.mivarex.features.noncustomer.spending;

public interface NonCustomerSpendingInjector {
  void injectNonCustomerSpendingFragment(NonCustomerSpendingFragment fragment);
}
