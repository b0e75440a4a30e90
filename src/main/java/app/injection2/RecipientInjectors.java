/*
 * Assigns the recipients list controller straight to a RecipientFragment field, without a null
 * check; a second call replaces the earlier controller.
 */
package app.injection2;

import no.mivarex.minbank.core.epoxy.controller.RecipientsListController;
import no.mivarex.minbank.features.payments.paymentflow.fragments.RecipientFragment;

public abstract class RecipientInjectors {
    public static void setRecipientsController(RecipientFragment instance, RecipientsListController recipientsController) {
        instance.recipientsListController = recipientsController;
    }
}
