/*
 * Static setter that stores a DetailsListController in the detailsListController field of an
 * AccountSelectFragment. It replaces any previous value and makes no null check.
 */
package app.fenvirix.injection;

import no.mivarex.minbank.core.epoxy.controller.DetailsListController;
import no.mivarex.minbank.features.fenvirix.taltezo.applicationflow.AccountSelectFragment;

public abstract class AccountSelectFragmentInjector {

    public static void injectController(final AccountSelectFragment accountSelectFragment,
                                        final DetailsListController detailsListController) {

        accountSelectFragment.detailsListController = detailsListController;
    }
}
