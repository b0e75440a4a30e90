/*
 * Returns a fixed string fetched from StringLookup by a constant key.
 */
package no.mivarex.minbank.features.homeredesignpromotion;

import strings.StringLookup;

public abstract class HomeRedesignPromotionTags {
    public static String getTag() {
        return StringLookup.get(7897);
    }
}
