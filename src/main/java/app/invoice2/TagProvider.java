package app.invoice2;

import ymdzg.ah_2;

public abstract class TagProvider {
    /**
     * The tag is resolved on every call; nothing is cached here.
     */
    public static String tag() {
        return ah_2.a(11200);
    }
}
