package app.einvoice;

import ae.d_2;

import fe.a_2;

public abstract class ResolvedStrings implements a_2 {

    /**
     * Resolves the key from StringKeyHolder; the cast fails if the result is not a String.
     */
    public static String getResolvedValue() {
        return (String) d_2.d(StringKeyHolder.getKeyString());
    }
}
