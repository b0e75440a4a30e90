/*
 * Provides the spending accounts label by looking up a fixed string.
 */
package app.spending.filter;

import strings.StringLookup;

public abstract class SpendingAccountsLabels {
    public static String getLabel() {
        return StringLookup.get(4904);
    }
}
