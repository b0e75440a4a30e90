/*
 * Static setter that puts a SamlWebLauncher into the savings fragment's customTabActivityHelper
 * field.
 */
package no.mivarex.features.noncustomer.savings;

import ciam.login.SamlWebLauncher;

public abstract class NonCustomerSavingsBinder {
  public static void injectCustomTabActivityHelper(NonCustomerSavingsFragment value, SamlWebLauncher bean) {
    value.customTabActivityHelper = bean;
  }
}
