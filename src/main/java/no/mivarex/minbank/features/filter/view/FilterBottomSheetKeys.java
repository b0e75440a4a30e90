package no.mivarex.minbank.features.filter.view;

import ymdzg.ah_2;

public abstract class FilterBottomSheetKeys {
    /**
     * Returns the string at a fixed index, and settingValue uses it as its lookup key.
     */
    public static String lookupKey() {
        return ah_2.a(13148);
    }
}
