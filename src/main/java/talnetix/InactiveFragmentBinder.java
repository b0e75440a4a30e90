/*
 * Declares the single method that binds an InactiveExternalProvidersFragment instance.
 */
package talnetix;

import no.mivarex.minbank.features.settings.externalservices.inactive.InactiveExternalProvidersFragment;

public interface InactiveFragmentBinder {
    void bindFragment(InactiveExternalProvidersFragment inactiveExternalProvidersFragment);
}
