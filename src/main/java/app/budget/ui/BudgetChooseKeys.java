/*
 * Returns a key string read from StringLookup at a fixed index.
 */
package app.budget.ui;

import strings.StringLookup;

public abstract class BudgetChooseKeys {
    public static String getKey() {
        return StringLookup.get(9747);
    }
}
