/*
 * Declares the single call that fills an EnableExternalAccountFragment's dependencies in one step.
 */
package app.args;

import no.mivarex.minbank.features.settings.externalservices.EnableExternalAccountFragment;

public interface EnableExternalAccountInjector {
    public void injectFragment(EnableExternalAccountFragment fragment);
}
