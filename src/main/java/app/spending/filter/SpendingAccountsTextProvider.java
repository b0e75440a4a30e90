package app.spending.filter;

import ae.d_2;

import fe.a_2;

public abstract class SpendingAccountsTextProvider implements a_2 {
    /**
     * The cast assumes d_2.d returns a String here; anything else throws ClassCastException.
     */
    public static String getDisplayText() {
        return (String) d_2.d(SpendingAccountsLabels.getLabel());
    }
}
