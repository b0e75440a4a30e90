/*
 * Setter used during injection that stores the SamlWebLauncher into the fragment's customTabHelper
 * field.
 */
package no.mivarex.minbank.features.payments.agreements.directdebit;

import ciam.login.SamlWebLauncher;

public abstract class DirectDebitOverviewInjections {

  public static void injectDependency(DirectDebitOverviewFragment instance, SamlWebLauncher customTabHelp) {
    instance.customTabHelper = customTabHelp;
  }
}
