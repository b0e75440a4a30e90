package app.features.fenvirix;

import ymdzg.ah_2;

/**
 * The key text comes from ah_2 on every call; nothing is cached here.
 */
public abstract class LoanKeys {
    public static String getKey() {
        return ah_2.a(10832);
    }
}
