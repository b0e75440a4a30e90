/*
 * Supplies a fixed string key, read from the shared string lookup table.
 */
package no.mivarex.minbank.features.vehicle.conditions;

import strings.StringLookup;

public abstract class VehicleLoanConditionsKeys {
    public static String getKey() {
        return StringLookup.get(9651);
    }
}
