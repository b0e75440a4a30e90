/*
 * Static helpers that assign a SamlWebLauncher and a Navigator straight into two fields of an
 * OpenAccountDetailsFragment, replacing whatever those fields held.
 */
package no.mivarex.features.openaccount.details;

import ciam.login.SamlWebLauncher;

import navigation2.Navigator;

public abstract class DetailsFragmentFieldInjector {
  public static void injectTrackingService(OpenAccountDetailsFragment instance,
      SamlWebLauncher trackingService) {
    instance.customTabActivityHelper = trackingService;
  }

  public static void injectNavigation(OpenAccountDetailsFragment instance, Navigator navigation) {
    instance.navigator = navigation;
  }
}
