package app.fragments.cardlist;

import strings.StringLookup;

public abstract class CardListKeys {
    /**
     * The key text comes from StringLookup on every call; nothing is cached here.
     */
    public static String getKey() {
        return StringLookup.a(4343);
    }
}
