/*
 * Returns the string stored at a fixed StringLookup index, used here as the budget key.
 */
package app.budget2;

import strings.StringLookup;

public abstract class BudgetKeys {
    public static String getKey() {
        return StringLookup.get(12496);
    }
}
