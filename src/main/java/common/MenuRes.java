package common;

import no.mivarex.minbank.R;

/** Menu resources by the names their screens inflate them. */
public final class MenuRes {
    /** The transfers and uncategorised list's menu: edit, select all, move. */
    public static final int spendingTransactions = R.menu.spending_transactions;

    private MenuRes() {
    }
}
