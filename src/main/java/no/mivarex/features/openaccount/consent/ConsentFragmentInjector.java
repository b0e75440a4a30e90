/*
 * Contract that OpenAccountConsentHiltBase casts its component to, so it can fill the consent
 * fragment's fields.
 */
package no.mivarex.features.openaccount.consent;

public interface ConsentFragmentInjector {
  void injectConsentFragment(OpenAccountConsentFragment openAccountConsentFragment);
}
