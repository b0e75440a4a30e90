package app.settings;

import ae.d_2;

public abstract class StoredValue implements fe.a_2 {
    /**
     * The looked-up value is cast to String, so a non-String value throws ClassCastException.
     */
    public static String load() {
        return (String) d_2.d(StringKeys.getKey());
    }
}
