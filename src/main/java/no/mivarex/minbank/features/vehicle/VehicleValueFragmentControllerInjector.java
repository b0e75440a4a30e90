/*
 * Member-injection helper that writes the given list controller straight into the fragment's
 * listController field, replacing whatever it held before.
 */
package no.mivarex.minbank.features.vehicle;

import no.mivarex.minbank.core.epoxy.controller.VehicleListListController;

public abstract class VehicleValueFragmentControllerInjector {
    public static void injectController(VehicleValueFragment vehicleValueFragment, VehicleListListController vehicleListListController) {
        vehicleValueFragment.listController = vehicleListListController;
    }
}
