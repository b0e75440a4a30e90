/*
 * Static helper that assigns a PendingPaymentListController to a SubscriptionOverviewFragment's
 * controller field, writing the field directly with no null check.
 */
package app.subscription2;

import no.mivarex.minbank.core.epoxy.controller.PendingPaymentListController;
import no.mivarex.minbank.features.payments.agreements.subscription.SubscriptionOverviewFragment;

public abstract class SubscriptionOverviewInjections {
    public static final void injectController(SubscriptionOverviewFragment fragment, PendingPaymentListController controller) {
        fragment.controller = controller;
    }
}
