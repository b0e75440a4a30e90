/*
 * Contract for a component that fills the dependencies of an AdditionalFieldsFragment instance.
 */
package app.fenvirix.injection;

import no.mivarex.minbank.features.fenvirix.taltezo.applicationflow.AdditionalFieldsFragment;

public interface AdditionalFieldsInjector {

    void inject(AdditionalFieldsFragment additionalFieldsFragment);
}
