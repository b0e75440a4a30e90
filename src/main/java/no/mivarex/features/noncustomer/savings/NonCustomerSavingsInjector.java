/*
 * Injection entry point that the savings base fragment casts its generated component to.
 */
package no.mivarex.features.noncustomer.savings;

public interface NonCustomerSavingsInjector {
  void injectNonCustomerSavingsFragment(NonCustomerSavingsFragment fragment);
}
