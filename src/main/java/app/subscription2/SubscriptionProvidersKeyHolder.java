package app.subscription2;

import ae.d_2;

import fe.a_2;

public abstract class SubscriptionProvidersKeyHolder implements a_2 {
    /**
     * Wraps SubscriptionProvidersKey.getKey() and casts the result to String.
     */
    public static final String getKey() {
        return (String) d_2.d(SubscriptionProvidersKey.getKey());
    }
}
