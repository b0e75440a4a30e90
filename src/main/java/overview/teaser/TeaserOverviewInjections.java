/*
 * Static helper that assigns a TeaserListController to a TeaserOverviewFragment's
 * teaserListController field directly, without checking for null.
 */
package overview.teaser;

import no.mivarex.minbank.features.personetics.TeaserOverviewFragment;
import no.mivarex.minbank.repository.personetics.TeaserListController;

public abstract class TeaserOverviewInjections {
    public static final void injectController(TeaserOverviewFragment fragment, TeaserListController controller) {
        fragment.teaserListController = controller;
    }
}
