/*
 * Returns the string that StringLookup holds under key 3628, with no other logic.
 */
package no.mivarex.minbank.features.profile;

import strings.StringLookup;

public abstract class ProfileConstants {
    public static String getKey() {
        return StringLookup.get(3628);
    }
}
