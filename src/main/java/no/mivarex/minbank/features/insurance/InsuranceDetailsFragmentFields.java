/*
 * Static setters that write one dependency each straight into a field of an
 * InsuranceDetailsFragment, with no null check; the fields must be reachable from this package.
 */
package no.mivarex.minbank.features.insurance;

import no.mivarex.minbank.core.epoxy.controller.InsuranceListController;

import ciam.login.SamlWebLauncher;

import app.navigation2.DetailsNavigator;

import navigation2.Navigator;

public abstract class InsuranceDetailsFragmentFields {
  /**
   * Stores the SamlWebLauncher in customTabActivityHelper.
   */
  public static void setEventListener(InsuranceDetailsFragment instance,
      SamlWebLauncher customTabActivityHelper) {
    instance.customTabActivityHelper = customTabActivityHelper;
  }

  /**
   * Stores the DetailsNavigator in deeplinkProtocol.
   */
  public static void setAnalytics(InsuranceDetailsFragment instance,
      DetailsNavigator deeplinkProtocol) {
    instance.deeplinkProtocol = deeplinkProtocol;
  }

  /**
   * Stores the list controller in insuranceListController.
   */
  public static void setListController(InsuranceDetailsFragment instance,
      InsuranceListController insuranceListController) {
    instance.insuranceListController = insuranceListController;
  }

  public static void setNavigator(InsuranceDetailsFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
