/*
 * Static setters that store four dependencies in an AccountDetailsFragment: the account details
 * list controller, the transaction list controller, an ItemStateStore in featureTogglingService,
 * and SharedPreferences. Each call writes one field directly with no checks, so calls can come in
 * any order and a later call overwrites an earlier value.
 */
package no.mivarex.minbank.features.accountdetails;

import android.content.SharedPreferences;

import no.mivarex.minbank.common.epoxy.controller.TransactionListController;
import no.mivarex.minbank.core.epoxy.controller.AccountDetailsListController;

import app.store.ItemStateStore;

public abstract class AccountDetailsFieldInjector {
  public static void setListController(AccountDetailsFragment instance,
      AccountDetailsListController listController) {
    instance.accountDetailsListController = listController;
  }

  public static void setPresenter(AccountDetailsFragment instance,
      ItemStateStore presenter) {
    instance.featureTogglingService = presenter;
  }

  public static void setPreferences(AccountDetailsFragment instance,
      SharedPreferences preferences) {
    instance.sharedPreferences = preferences;
  }

  public static void setTransactionListController(AccountDetailsFragment instance,
      TransactionListController transactionListController) {
    instance.transactionListController = transactionListController;
  }
}
