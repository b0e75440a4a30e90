/*
 * Static setters that write injected dependencies directly into CardListFragment fields: a
 * ResourceProvider, a DetailsListController and a LinkHandler. Each call simply overwrites its
 * field, so the calls can come in any order.
 */
package app.fragments.cardlist;

import no.mivarex.minbank.core.epoxy.controller.DetailsListController;
import no.mivarex.minbank.features.cardlist.CardListFragment;
import no.mivarex.minbank.features.links.LinkHandler;

import app.resources.ResourceProvider;

public abstract class CardListFragmentBinder {
    /**
     * The ResourceProvider is stored in the field named applicationContextService.
     */
    public static void setDependency(CardListFragment fragment, ResourceProvider dependency) {
        fragment.applicationContextService = dependency;
    }

    public static void setDetailsController(CardListFragment fragment, DetailsListController detailsController) {
        fragment.detailsListController = detailsController;
    }

    public static void setLinksDependency(CardListFragment fragment, LinkHandler dependency) {
        fragment.linkHandler = dependency;
    }
}
