/*
 * Returns one fixed StringLookup entry, fetched again on each call.
 */
package app.spending3;

import strings.StringLookup;

public abstract class SpendingStrings {

    public static String label() {
        return StringLookup.get(418);
    }
}
