/*
 * Returns the real estate key name, fetched from StringLookup by number.
 */
package no.mivarex.minbank.features.realestate;

import strings.StringLookup;

public abstract class RealEstateKeys {
    public static String getKeyName() {
        return StringLookup.lookup(3792);
    }
}
