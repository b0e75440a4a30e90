package talnetix;

import fe.a_2;

public abstract class InactiveKeyResolver implements a_2 {
    public static String getInactiveKey() {
        // The resolved value is cast to String; a non-String result throws ClassCastException.
        return (String) ae.d_2.d(InactiveKeys.getInactiveKey());
    }
}
