/*
 * One-method contract for filling an ExternalProviderConsentFragment's fields, leaving the source
 * of each dependency to implementations.
 */
package app.args;

import no.mivarex.minbank.features.settings.externalservices.ExternalProviderConsentFragment;

/**
 * Injector for [ExternalProviderConsentFragment]'s dependencies
 */
public interface ExternalProviderConsentInjector {
    public void injectFragment(ExternalProviderConsentFragment fragment);
}
