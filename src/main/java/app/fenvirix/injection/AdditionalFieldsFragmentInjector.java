/*
 * Static setter that stores a DetailsListController in the detailsListController field of an
 * AdditionalFieldsFragment. It replaces any previous value and makes no null check.
 */
package app.fenvirix.injection;

import no.mivarex.minbank.core.epoxy.controller.DetailsListController;
import no.mivarex.minbank.features.fenvirix.taltezo.applicationflow.AdditionalFieldsFragment;

public abstract class AdditionalFieldsFragmentInjector {

    public static void injectController(final AdditionalFieldsFragment additionalFieldsFragment,
                                        final DetailsListController detailsListController) {

        additionalFieldsFragment.detailsListController = detailsListController;
    }
}
