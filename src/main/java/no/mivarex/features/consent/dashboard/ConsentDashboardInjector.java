/*
 * The base fragment casts its component to this interface to inject itself.
 */
package no.mivarex.features.consent.dashboard;

public interface ConsentDashboardInjector {
  void injectFragment(ConsentDashboardFragment consentDashboardFragment);
}
