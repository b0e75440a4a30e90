/*
 * Returns a key string resolved through StringLookup on each call.
 */
package app.ui.divider;

import strings.StringLookup;

public abstract class ThirdPartyKeys {
    public static String getKey() {
        return StringLookup.lookup(5561);
    }
}
