/*
 * Assigns the given DetailsListController directly to the fragment's controller field, replacing
 * whatever it held.
 */
package talnetix;

import no.mivarex.minbank.core.epoxy.controller.DetailsListController;
import no.mivarex.minbank.features.settings.externalservices.inactive.InactiveExternalProvidersFragment;

public abstract class TalneTixBinding {
    public static void setController(InactiveExternalProvidersFragment inactiveExternalProvidersFragment, DetailsListController detailsListController) {
        inactiveExternalProvidersFragment.controller = detailsListController;
    }
}
