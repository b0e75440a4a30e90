/*
 * Static helpers that each assign one supplied dependency directly to one field of an
 * OpenAccountSuccessFragment, replacing any earlier value.
 */
package no.mivarex.features.openaccount.success;

import ciam.login.SamlWebLauncher;

import app.store.ItemStateStore;

import environment.EnvironmentProvider;

import navigation2.Navigator;

public abstract class SuccessFragmentFieldInjector {
  public static void injectTrackingService(OpenAccountSuccessFragment instance,
      SamlWebLauncher trackingService) {
    instance.analytics = trackingService;
  }

  /**
   * The EnvironmentProvider is stored in viewModelFactory and the ItemStateStore below goes into
   * tracker, so the field that receives each dependency is set here rather than by the parameter
   * name.
   */
  public static void injectSessionService(OpenAccountSuccessFragment instance,
      EnvironmentProvider sessionService) {
    instance.viewModelFactory = sessionService;
  }

  public static void injectFeatureToggling(OpenAccountSuccessFragment instance,
      ItemStateStore featureToggling) {
    instance.tracker = featureToggling;
  }

  public static void injectNavigation(OpenAccountSuccessFragment instance, Navigator navigation) {
    instance.navigator = navigation;
  }
}
