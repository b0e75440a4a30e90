/*
 * Static setter that assigns a SamlWebLauncher to the spending fragment's customTabActivityHelper
 * field.
 */
package no.mivarex.features.noncustomer.spending;

import ciam.login.SamlWebLauncher;

public abstract class NonCustomerSpendingBinder {
  public static void injectCustomTabActivityHelper(NonCustomerSpendingFragment value, SamlWebLauncher bean) {
    value.customTabActivityHelper = bean;
  }
}
