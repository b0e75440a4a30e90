/*
 * Returns one fixed StringLookup entry, fetched again on each call.
 */
package app.subscription3;

import strings.StringLookup;

public abstract class SubscriptionStrings {

    public static String label() {
        return StringLookup.get(2119);
    }

}
