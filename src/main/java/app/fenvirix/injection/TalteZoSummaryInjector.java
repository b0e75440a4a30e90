/*
 * Contract for a component that fills the dependencies of a TalteZoSummaryFragment instance.
 */
package app.fenvirix.injection;

import no.mivarex.minbank.features.fenvirix.taltezo.applicationflow.TalteZoSummaryFragment;

public interface TalteZoSummaryInjector {

    void inject(final TalteZoSummaryFragment talteZoSummaryFragment);
}
