/*
 * Three static setters, each assigning one dependency to a SubscriptionPaymentHistoryFragment
 * field: the payment history controller, the details list controller and the item state store.
 * Each writes the field directly and checks nothing for null, so a null argument is stored as is.
 */
package app.subscription2;

import no.mivarex.minbank.common.epoxy.controller.SubscriptionPaymentHistoryController;
import no.mivarex.minbank.core.epoxy.controller.DetailsListController;
import no.mivarex.minbank.features.payments.agreements.subscription.SubscriptionPaymentHistoryFragment;

import app.store.ItemStateStore;

public abstract class SubscriptionPaymentHistoryInjections {
    public static final void injectController(SubscriptionPaymentHistoryFragment fragment, SubscriptionPaymentHistoryController controller) {
        fragment.controller = controller;
    }

    public static final void injectDetailsController(SubscriptionPaymentHistoryFragment fragment, DetailsListController detailsController) {
        fragment.detailsListController = detailsController;
    }

    /**
     * Despite the method name, this stores the ItemStateStore in the fragment's
     * featureTogglingService field.
     */
    public static final void injectFactory(SubscriptionPaymentHistoryFragment fragment, ItemStateStore itemStateStore) {
        fragment.featureTogglingService = itemStateStore;
    }
}
