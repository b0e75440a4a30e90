/*
 * Static setters that write injected collaborators straight into package-visible fields of a
 * subscription details fragment.
 */
package app.subscription3;

import app.store.ItemStateStore;

import no.mivarex.minbank.core.epoxy.controller.DetailsListController;
import no.mivarex.minbank.features.payments.agreements.subscription.detail.SubscriptionDetailsFragment;

/**
 * Assigns fields of a SubscriptionDetailsFragment.
 */
public abstract class SubscriptionDetailsFields {

    public static void setController(SubscriptionDetailsFragment definee, DetailsListController item) {
        definee.detailsListController = item;
    }

    /**
     * Stores the given ItemStateStore in the fragment's featureTogglingService field, replacing
     * any earlier value.
     */
    public static void setListener(SubscriptionDetailsFragment definee, ItemStateStore item) {
        definee.featureTogglingService = item;
    }
}
