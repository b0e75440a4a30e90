/*
 * Static helpers, each storing one supplied dependency directly into one field of an
 * OpenAccountConsentFragment, so those fields must be accessible from this package.
 */
package no.mivarex.features.openaccount.consent;

import ciam.login.SamlWebLauncher;

import app.store.ItemStateStore;

import navigation2.Navigator;

public abstract class ConsentFragmentFieldInjector {
  /**
   * Assigns the SamlWebLauncher to customTabActivityHelper. A later call replaces the earlier
   * value, and a null argument is stored as given.
   */
  public static void injectTrackingService(OpenAccountConsentFragment instance,
      SamlWebLauncher trackingService) {
    instance.customTabActivityHelper = trackingService;
  }

  public static void injectFeatureToggling(OpenAccountConsentFragment instance,
      ItemStateStore featureToggling) {
    instance.featureTogglingService = featureToggling;
  }

  public static void injectNavigation(OpenAccountConsentFragment instance, Navigator navigation) {
    instance.navigator = navigation;
  }
}
