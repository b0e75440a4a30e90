package app.args;

import strings.StringLookup;

public abstract class ProviderLabels {
    /**
     * Each call goes through StringLookup.a with key 6255; nothing is cached here.
     */
    public static String label() {
        return StringLookup.a(6255);
    }
}
