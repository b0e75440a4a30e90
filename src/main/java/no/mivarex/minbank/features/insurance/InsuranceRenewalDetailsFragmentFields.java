/*
 * Static setters that write a launcher, a list controller and a navigator straight into an
 * InsuranceRenewalDetailsFragment's fields, with no null check.
 */
package no.mivarex.minbank.features.insurance;

import no.mivarex.minbank.core.epoxy.controller.InsuranceListController;

import ciam.login.SamlWebLauncher;

import navigation2.Navigator;

public abstract class InsuranceRenewalDetailsFragmentFields {
  /**
   * Stores the SamlWebLauncher in customTabActivityHelper.
   */
  public static void setEventListener(InsuranceRenewalDetailsFragment instance,
      SamlWebLauncher customTabActivityHelper) {
    instance.customTabActivityHelper = customTabActivityHelper;
  }

  public static void setListController(InsuranceRenewalDetailsFragment instance,
      InsuranceListController insuranceListController) {
    instance.insuranceListController = insuranceListController;
  }

  public static void setNavigator(InsuranceRenewalDetailsFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
