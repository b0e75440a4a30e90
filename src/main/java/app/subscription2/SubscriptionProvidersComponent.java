/*
 * Interface whose single inject method takes a SubscriptionProvidersFragment to populate.
 */
package app.subscription2;

import no.mivarex.minbank.features.payments.agreements.subscription.SubscriptionProvidersFragment;

public interface SubscriptionProvidersComponent {
    void inject(SubscriptionProvidersFragment target);
}
