/*
 * Runs StringLookup.populate with this class and 321 when the class is first initialized.
 */
package app.flow.screens;

import strings.StringLookup;

public abstract class CacheVersionHolder {
    /**
     * Starts at zero by Java default.
     */
    public static int cacheVersion;

    static {
        StringLookup.populate(CacheVersionHolder.class, 321);
    }
}
