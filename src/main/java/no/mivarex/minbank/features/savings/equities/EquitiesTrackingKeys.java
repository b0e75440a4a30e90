/*
 * Supplies one fixed key string read from the shared string table.
 */
package no.mivarex.minbank.features.savings.equities;

import strings.StringLookup;

public abstract class EquitiesTrackingKeys {
    public static String getTrackingKey() {
        return StringLookup.get(1367);
    }
}
