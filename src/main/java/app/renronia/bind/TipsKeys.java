/*
 * Returns a string taken from StringLookup at a fixed index; TipsKeyDecoder passes it through a
 * non-null check.
 */
package app.renronia.bind;

import strings.StringLookup;

public abstract class TipsKeys {

    public static String key() {
        return StringLookup.lookup(13711);
    }
}
