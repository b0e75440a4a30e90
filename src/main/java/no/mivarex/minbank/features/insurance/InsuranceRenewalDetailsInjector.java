/*
 * Contract for a component that injects dependencies into the insurance renewal details fragment.
 */
package no.mivarex.minbank.features.insurance;

public interface InsuranceRenewalDetailsInjector {
  void injectFragment(InsuranceRenewalDetailsFragment fragment);
}
