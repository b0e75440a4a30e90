/*
 * Single callback that receives a subscription details fragment through its attach method.
 */
package app.subscription3;

import no.mivarex.minbank.features.payments.agreements.subscription.detail.SubscriptionDetailsFragment;

public interface SubscriptionDetailsListener {

    void attach(SubscriptionDetailsFragment definee);

}
