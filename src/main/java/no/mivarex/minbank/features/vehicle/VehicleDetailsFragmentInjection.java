package no.mivarex.minbank.features.vehicle;

import app.navigation2.DetailsNavigator;

import app.store.ItemStateStore;

import no.mivarex.minbank.core.epoxy.controller.VehicleListListController;

/**
 * Plain field setters. Each one overwrites the field, and none rejects null.
 */
public abstract class VehicleDetailsFragmentInjection {
  public static void injectDeeplinkProtocol(VehicleDetailsFragment obj, DetailsNavigator detailsNavigator) {
    // The field name differs from the parameter type; it receives a DetailsNavigator.
    obj.deeplinkProtocol = detailsNavigator;
  }

  public static void injectFeatureTogglingService(VehicleDetailsFragment obj, ItemStateStore featureToggleStore) {
    obj.featureTogglingService = featureToggleStore;
  }

  public static void injectListController(VehicleDetailsFragment obj, VehicleListListController vehicleListListController) {
    obj.vehicleListController = vehicleListListController;
  }
}
