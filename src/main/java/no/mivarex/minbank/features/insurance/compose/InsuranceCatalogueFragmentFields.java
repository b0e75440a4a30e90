/*
 * One static setter that stores a SamlWebLauncher in the catalogue fragment's
 * customTabActivityHelper field, with no null check.
 */
package no.mivarex.minbank.features.insurance.compose;

import ciam.login.SamlWebLauncher;

public abstract class InsuranceCatalogueFragmentFields {
  public static void setEventListener(InsuranceCatalogueFragment instance,
      SamlWebLauncher eventListener) {
    instance.customTabActivityHelper = eventListener;
  }
}
