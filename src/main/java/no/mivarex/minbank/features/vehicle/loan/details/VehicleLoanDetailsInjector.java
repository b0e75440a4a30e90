/*
 * Injection entry point for VehicleLoanDetailsFragment, used by its Hilt base class.
 */
package no.mivarex.minbank.features.vehicle.loan.details;

public interface VehicleLoanDetailsInjector {
    void inject(VehicleLoanDetailsFragment fragment);
}
