package no.mivarex.minbank.features.filter.view;

import ae.d_2;

import fe.a_2;

public abstract class FilterBottomSheetSettings implements a_2 {
    /**
     * Whatever d_2.d returns for this key must be a String or null, or the cast throws
     * ClassCastException.
     */
    public static String settingValue() {
        return (String) d_2.d(FilterBottomSheetKeys.lookupKey());
    }
}
