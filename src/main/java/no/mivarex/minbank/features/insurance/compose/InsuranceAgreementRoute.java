/*
 * Returns the insurance agreement route string, read from the string table at a fixed index.
 */
package no.mivarex.minbank.features.insurance.compose;

import strings.StringLookup;

public abstract class InsuranceAgreementRoute {
  public static String getRoute() {
    return StringLookup.lookup(14045);
  }
}
