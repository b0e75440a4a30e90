package app.features.fenvirix;

import ae.d_2;
import fe.a_2;

public abstract class LoanSettingsKey implements a_2 {
    /**
     * The looked-up value is cast to String, so a non-String throws ClassCastException; null
     * passes the cast.
     */
    public static String getValue() {
        return (String) d_2.d(LoanKeys.getKey());
    }
}
