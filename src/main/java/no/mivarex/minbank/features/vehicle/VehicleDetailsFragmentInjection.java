/*
 * Static setters that each write one dependency into a VehicleDetailsFragment field: the
 * DetailsNavigator into deeplinkProtocol, the store into featureTogglingService and the list
 * controller into vehicleListController. They assign without checks, so a null argument leaves the
 * field null.
 */
package no.mivarex.minbank.features.vehicle;

import app.navigation2.DetailsNavigator;

import app.store.ItemStateStore;

import no.mivarex.minbank.core.epoxy.controller.VehicleListListController;

public abstract class VehicleDetailsFragmentInjection {
  public static void injectDeeplinkProtocol(VehicleDetailsFragment fragment, DetailsNavigator detailsNavigator) {
    fragment.deeplinkProtocol = detailsNavigator;
  }

  public static void injectFeatureTogglingService(VehicleDetailsFragment fragment, ItemStateStore featureToggleStore) {
    fragment.featureTogglingService = featureToggleStore;
  }

  public static void injectListController(VehicleDetailsFragment fragment, VehicleListListController vehicleListListController) {
    fragment.vehicleListController = vehicleListListController;
  }
}
