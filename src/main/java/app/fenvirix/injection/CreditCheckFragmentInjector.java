/*
 * Static setter that stores a DetailsListController in the detailsListController field of a
 * CreditCheckFragment. It replaces any previous value and makes no null check.
 */
package app.fenvirix.injection;

import no.mivarex.minbank.core.epoxy.controller.DetailsListController;
import no.mivarex.minbank.features.fenvirix.taltezo.applicationflow.CreditCheckFragment;

public abstract class CreditCheckFragmentInjector {

    public static void injectController(final CreditCheckFragment creditCheckFragment,
                                        final DetailsListController detailsListController) {

        creditCheckFragment.detailsListController = detailsListController;
    }
}
