/*
 * Supplies the inactive key string from the shared string lookup.
 */
package talnetix;

import strings.StringLookup;

public abstract class InactiveKeys {
    public static String getInactiveKey() {
        return StringLookup.lookup(6904);
    }
}
