/*
 * Returns a key string read from StringLookup at a fixed index.
 */
package app.budget.ui;

import strings.StringLookup;

public abstract class BudgetCreateKeys {
    public static String getKey() {
        return StringLookup.get(9698);
    }
}
