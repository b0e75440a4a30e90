/*
 * Writes a DetailsListController straight into an InfoFragment's detailsController field, so
 * injection code can set it from outside the fragment class.
 */
package app.features.fenvirix;

import no.mivarex.minbank.core.epoxy.controller.DetailsListController;
import no.mivarex.minbank.features.fenvirix.taltezo.InfoFragment;

public abstract class InfoFragmentBinder {
    public static void setDetailsController(InfoFragment fragment, DetailsListController detailsController) {
        fragment.detailsController = detailsController;
    }
}
