package app.promotion;

import fe.a_2;

public abstract class PromotionPreferenceReader implements a_2 {

    /**
     * Throws ClassCastException if the stored value is not a String.
     */
    public static String readPreference() {
        return (String) ae.d_2.d(PromotionPrefKeys.getPreferenceKey());
    }
}
