package no.mivarex.minbank.features.insurance.compose;

import arguments.ArgumentsLookup;

import providers.ArgumentsProvider;

public abstract class InsuranceAgreementDestination implements ArgumentsProvider {
  /**
   * The lookup result is cast, so a value that is not a String throws ClassCastException.
   */
  public static String getDestinationRoute() {
    return (String) ArgumentsLookup.lookup(InsuranceAgreementRoute.getRoute());
  }
}
