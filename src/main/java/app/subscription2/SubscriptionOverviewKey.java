/*
 * Returns the subscription overview screen key from string table entry 382.
 */
package app.subscription2;

import strings.StringLookup;

public abstract class SubscriptionOverviewKey {
    public static final String getKey() {
        return StringLookup.get(382);
    }
}
