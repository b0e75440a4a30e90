/*
 * Fetches one fixed entry from StringLookup by its numeric index.
 */
package app.account.args;

import strings.StringLookup;

public abstract class StringConstants {
    public static String lookupKey() {
        return StringLookup.get(9637);
    }
}
