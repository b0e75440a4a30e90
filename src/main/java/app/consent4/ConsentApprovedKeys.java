/*
 * Returns a fixed string fetched from StringLookup by a numeric index.
 */
package app.consent4;

import strings.StringLookup;

public abstract class ConsentApprovedKeys {
    public static String getKey() {
        return StringLookup.get(9056);
    }
}
