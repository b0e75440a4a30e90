/*
 * Static setter that stores a SamlWebLauncher into the fragment's customTabActivityHelper field.
 */
package no.mivarex.features.noncustomer.payments;

import ciam.login.SamlWebLauncher;

public abstract class NonCustomerPaymentsBinder {
  public static void injectCustomTabActivityHelper(NonCustomerPaymentsFragment value, SamlWebLauncher bean) {
    value.customTabActivityHelper = bean;
  }
}
