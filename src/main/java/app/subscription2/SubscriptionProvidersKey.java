/*
 * Returns the subscription providers screen key from string table entry 279.
 */
package app.subscription2;

import strings.StringLookup;

public abstract class SubscriptionProvidersKey {
    public static final String getKey() {
        return StringLookup.get(279);
    }
}
