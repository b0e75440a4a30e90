/*
 * Interface whose single inject method takes a TeaserOverviewFragment to populate.
 */
package overview.teaser;

import no.mivarex.minbank.features.personetics.TeaserOverviewFragment;

public interface TeaserOverviewComponent {
    void inject(TeaserOverviewFragment target);
}
