/*
 * Static setter used by field injection to store a SamlWebLauncher in an
 * AccountConditionsDebitFragment's customTabActivityHelper field.
 */
package no.mivarex.minbank.features.accountcondition.debit;

import ciam.login.SamlWebLauncher;

public abstract class AccountConditionsDebitFieldInjector {
  public static void setPresenter(AccountConditionsDebitFragment instance,
      SamlWebLauncher presenter) {
    instance.customTabActivityHelper = presenter;
  }
}
