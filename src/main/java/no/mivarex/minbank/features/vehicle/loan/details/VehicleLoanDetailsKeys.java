/*
 * Returns a fixed key string taken from the shared string lookup.
 */
package no.mivarex.minbank.features.vehicle.loan.details;

import strings.StringLookup;

public abstract class VehicleLoanDetailsKeys {
    public static String getKey() {
        return StringLookup.get(10712);
    }
}
