/*
 * Provides the loan details key, failing fast if the lookup yields null.
 */
package no.mivarex.minbank.features.vehicle.loan.details;

public abstract class VehicleLoanDetailsResolver implements dagger.internal.Factory {
    public static String resolveKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(VehicleLoanDetailsKeys.getKey());
    }
}
