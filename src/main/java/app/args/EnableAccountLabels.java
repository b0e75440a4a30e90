package app.args;

import strings.StringLookup;

public abstract class EnableAccountLabels {
    public static String label() {
        // Each call goes through StringLookup.a with key 6351; nothing is cached here.
        return StringLookup.a(6351);
    }
}
