/*
 * Returns a string read from StringLookup at a fixed index.
 */
package no.mivarex.minbank.features.savings.overview;

import strings.StringLookup;

public abstract class SavingsOverviewKeyConstant {
    public static String getKey() {
        return StringLookup.get(10222);
    }
}
