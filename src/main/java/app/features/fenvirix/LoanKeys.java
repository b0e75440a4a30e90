package app.features.fenvirix;

import strings.StringLookup;

/**
 * The key text comes from StringLookup on every call; nothing is cached here.
 */
public abstract class LoanKeys {
    public static String getKey() {
        return StringLookup.a(10832);
    }
}
