/*
 * One-method contract through which an ExternalProvidersFragment receives its dependencies from an
 * implementation.
 */
package app.args;

import no.mivarex.minbank.features.settings.externalservices.ExternalProvidersFragment;

/**
 * Injector for [ExternalProvidersFragment]'s dependencies
 */
public interface ExternalProvidersFragmentInjector {
    public void injectFragment(ExternalProvidersFragment fragment);
}
