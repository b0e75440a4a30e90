/*
 * Returns a string read from StringLookup at a fixed index.
 */
package no.mivarex.minbank.features.security;

import strings.StringLookup;

public abstract class SecurityKeyConstant {
    public static String getKey() {
        return StringLookup.get(2804);
    }
}
