/*
 * Interface whose single inject method takes a SubscriptionOverviewFragment to populate.
 */
package app.subscription2;

import no.mivarex.minbank.features.payments.agreements.subscription.SubscriptionOverviewFragment;

public interface SubscriptionOverviewComponent {
    void inject(SubscriptionOverviewFragment target);
}
