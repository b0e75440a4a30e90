/*
 * Exposes the subscription providers key through a static getter that throws if the lookup yields
 * null.
 */
package app.subscription2;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class SubscriptionProvidersKeyHolder implements Factory {
    public static final String getKey() {
        return Preconditions.checkNotNullFromProvides(SubscriptionProvidersKey.getKey());
    }
}
