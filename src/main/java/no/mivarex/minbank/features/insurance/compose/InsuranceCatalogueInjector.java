/*
 * Contract for a component that injects dependencies into the insurance catalogue fragment.
 */
package no.mivarex.minbank.features.insurance.compose;

public interface InsuranceCatalogueInjector {
  void injectFragment(InsuranceCatalogueFragment fragment);
}
