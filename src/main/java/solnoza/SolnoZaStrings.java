/*
 * Returns the string that StringLookup keeps under one fixed key.
 */
package solnoza;

import strings.StringLookup;

public abstract class SolnoZaStrings {
    public static String getName() {
        return StringLookup.get(2197);
    }
}
