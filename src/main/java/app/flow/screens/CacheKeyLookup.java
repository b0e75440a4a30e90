/*
 * Returns the StringLookup entry for key 14536, looked up on each call.
 */
package app.flow.screens;

import strings.StringLookup;

public abstract class CacheKeyLookup {
    public static String getCacheKey() {
        return StringLookup.get(14536);
    }
}
