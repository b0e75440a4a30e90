/*
 * Provides the conditions key for Dagger, throwing if the lookup returns null instead of passing
 * null on.
 */
package no.mivarex.minbank.features.vehicle.conditions;

public abstract class VehicleLoanConditionsResolver implements dagger.internal.Factory {
    public static String resolveKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(VehicleLoanConditionsKeys.getKey());
    }
}
