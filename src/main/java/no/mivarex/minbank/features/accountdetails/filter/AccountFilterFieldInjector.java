/*
 * Static setters that store an AccountFilterController in an AccountFilterFragment's tagController
 * field and a TransactionListController in its transactionListController field, one field per call
 * with no checks.
 */
package no.mivarex.minbank.features.accountdetails.filter;

import no.mivarex.minbank.common.epoxy.controller.TransactionListController;

public abstract class AccountFilterFieldInjector {
  public static void setController(AccountFilterFragment instance,
      AccountFilterController controller) {
    instance.tagController = controller;
  }

  public static void setTransactionListController(AccountFilterFragment instance,
      TransactionListController transactionListController) {
    instance.transactionListController = transactionListController;
  }
}
