/*
 * Static setter that stores a DetailsListController in the detailsListController field of a
 * SigningDoneFragment. It replaces any previous value and makes no null check.
 */
package app.fenvirix.injection;

import no.mivarex.minbank.core.epoxy.controller.DetailsListController;
import no.mivarex.minbank.features.fenvirix.taltezo.applicationflow.SigningDoneFragment;

public abstract class SigningDoneFragmentInjector {

    public static void injectController(final SigningDoneFragment signingDoneFragment,
                                        final DetailsListController detailsListController) {

        signingDoneFragment.detailsListController = detailsListController;
    }
}
