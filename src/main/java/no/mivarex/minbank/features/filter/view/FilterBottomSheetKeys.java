/*
 * Returns the string StringLookup.a gives for 13148, which FilterBottomSheetSettings uses.
 */
package no.mivarex.minbank.features.filter.view;

import strings.StringLookup;

public abstract class FilterBottomSheetKeys {
    public static String lookupKey() {
        return StringLookup.a(13148);
    }
}
