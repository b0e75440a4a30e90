package app.subscription2;

import ae.d_2;

import fe.a_2;

public abstract class SubscriptionPaymentHistoryKeyHolder implements a_2 {
    /**
     * Wraps SubscriptionPaymentHistoryKey.getKey() and casts the result to String.
     */
    public static final String getKey() {
        return (String) d_2.d(SubscriptionPaymentHistoryKey.getKey());
    }
}
