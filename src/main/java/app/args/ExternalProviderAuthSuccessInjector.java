/*
 * Interface with one method that supplies an ExternalProviderAuthSuccessFragment's dependencies;
 * implementations decide where each one comes from.
 */
package app.args;

import no.mivarex.minbank.features.settings.externalservices.ExternalProviderAuthSuccessFragment;

/**
 * Injector for [ExternalProviderAuthSuccessFragment]'s dependencies
 */
public interface ExternalProviderAuthSuccessInjector {
    public void injectFragment(ExternalProviderAuthSuccessFragment fragment);
}
