/*
 * Supplies a single preference key string, fetched from the shared string table by index.
 */
package app.promotion;

import strings.StringLookup;

public abstract class PromotionPrefKeys {

    public static String getPreferenceKey() {
        return StringLookup.get(11069);
    }
}
