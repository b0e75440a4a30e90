/*
 * Interface whose single inject method takes a SubscriptionPaymentHistoryFragment to populate.
 */
package app.subscription2;

import no.mivarex.minbank.features.payments.agreements.subscription.SubscriptionPaymentHistoryFragment;

public interface SubscriptionPaymentHistoryComponent {
    void inject(SubscriptionPaymentHistoryFragment target);
}
