/*
 * Static setters that write a launcher and an item state store straight into an
 * InsuranceOverviewFragment's fields, with no null check.
 */
package no.mivarex.minbank.features.insurance.compose;

import ciam.login.SamlWebLauncher;

import app.store.ItemStateStore;

public abstract class InsuranceOverviewFragmentFields {
  public static void setEventListener(InsuranceOverviewFragment instance,
      SamlWebLauncher customTabActivityHelper) {
    instance.customTabActivityHelper = customTabActivityHelper;
  }

  /**
   * Stores the ItemStateStore in featureTogglingService.
   */
  public static void setAnalytics(InsuranceOverviewFragment instance,
      ItemStateStore featureTogglingService) {
    instance.featureTogglingService = featureTogglingService;
  }
}
