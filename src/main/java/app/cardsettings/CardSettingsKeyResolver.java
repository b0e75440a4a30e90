package app.cardsettings;

import ae.d_2;

import fe.a_2;

public abstract class CardSettingsKeyResolver implements a_2 {

    /**
     * Throws ClassCastException if d_2.d returns something other than a String.
     */
    public static String resolveKey() {

        return (String) d_2.d(CardSettingsKeyProvider.getKey());
    }
}
