/*
 * Injection entry point that fills a VehicleValueFragment's injected members.
 */
package no.mivarex.minbank.features.vehicle;

public interface VehicleValueFragmentInjector {
    void inject(VehicleValueFragment fragment);
}
