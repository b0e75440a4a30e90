/*
 * Injection entry point the base fragment casts its component to before injecting.
 */
package no.mivarex.minbank.features.vehicle.conditions;

public interface VehicleLoanConditionsInjector {
    void inject(VehicleLoanConditionsFragment fragment);
}
