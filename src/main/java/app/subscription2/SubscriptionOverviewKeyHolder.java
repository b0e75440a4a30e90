/*
 * Exposes the subscription overview key through a static getter that throws if the string lookup
 * yields null.
 */
package app.subscription2;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class SubscriptionOverviewKeyHolder implements Factory {
    public static final String getKey() {
        return Preconditions.checkNotNullFromProvides(SubscriptionOverviewKey.getKey());
    }
}
