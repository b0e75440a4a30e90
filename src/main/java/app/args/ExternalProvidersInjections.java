/*
 * Writes a DetailsListController into an ExternalProvidersFragment's public field; the assignment
 * is unchecked, so passing null leaves the field null.
 */
package app.args;

import no.mivarex.minbank.core.epoxy.controller.DetailsListController;
import no.mivarex.minbank.features.settings.externalservices.ExternalProvidersFragment;

public abstract class ExternalProvidersInjections {
    public static void injectDetailsController(ExternalProvidersFragment instance, DetailsListController detailsListController) {
        instance.detailsListController = detailsListController;
    }
}
