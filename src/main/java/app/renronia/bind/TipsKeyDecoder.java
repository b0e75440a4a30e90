package app.renronia.bind;

import ae.d_2;

public abstract class TipsKeyDecoder implements fe.a_2 {

    /**
     * Passes the key through d_2.d and casts the result; a non-String result throws
     * ClassCastException.
     */
    public static String getKey() {
        return (String) d_2.d(TipsKeys.key());
    }
}
