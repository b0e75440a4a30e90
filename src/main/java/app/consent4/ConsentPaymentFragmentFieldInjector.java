/*
 * Sets the list controller on a ConsentPaymentFragment by direct field assignment, with no null
 * check or other side effect.
 */
package app.consent4;

import no.mivarex.minbank.core.epoxy.controller.PaymentFlowListController;
import no.mivarex.minbank.features.consent.ConsentPaymentFragment;

public abstract class ConsentPaymentFragmentFieldInjector {
    public static void injectController(ConsentPaymentFragment fragment, PaymentFlowListController injectedField) {
        fragment.paymentFlowListController = injectedField;
    }
}
