package app.di.vehicleloan;

import no.mivarex.minbank.features.vehicle.loan.details.old.VehicleLoanDetailsFragment;

/**
 * Written from its caller (BaseVehicleLoanDetailsFragment casts its component to it): fills the
 * injected fields of the old vehicle loan details screen.
 */
public interface VehicleLoanInjector {
    void injectVehicleLoanDetails(VehicleLoanDetailsFragment vehicleLoanDetailsFragment);
}
