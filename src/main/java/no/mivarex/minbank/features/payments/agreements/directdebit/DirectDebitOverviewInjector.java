/*
 * Component contract that DirectDebitOverviewFragmentBase uses to inject
 * DirectDebitOverviewFragment.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit;

public interface DirectDebitOverviewInjector {
  void injectDirectDebitOverview(DirectDebitOverviewFragment directDebitOverviewFragment);
}
