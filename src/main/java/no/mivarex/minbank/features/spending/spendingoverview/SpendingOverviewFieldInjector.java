/*
 * Static setters that write the account-select list controller, the shared preferences and the
 * spending list controller directly into a SpendingOverviewFragment's fields. Each one assigns its
 * argument as given, null included, and replaces any earlier value.
 */
package no.mivarex.minbank.features.spending.spendingoverview;

import android.content.SharedPreferences;

import no.mivarex.minbank.common.epoxy.controller.SpendingListController;
import no.mivarex.minbank.core.epoxy.controller.AccountSelectListController;

public abstract class SpendingOverviewFieldInjector {

    public static void setAccountSelectListController(SpendingOverviewFragment instance, AccountSelectListController controller) { instance.accountSelectListController = controller; }

    public static void setPreferences(SpendingOverviewFragment instance, SharedPreferences preferences) { instance.sharedPreferences = preferences; }
    public static void setSpendingListController(SpendingOverviewFragment instance, SpendingListController controller) {
        instance.spendingListController = controller;
    }

}
