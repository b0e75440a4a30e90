package app.fragments.cardlist;

import ymdzg.ah_2;

public abstract class CardListKeys {
    /**
     * The key text comes from ah_2 on every call; nothing is cached here.
     */
    public static String getKey() {
        return ah_2.a(4343);
    }
}
