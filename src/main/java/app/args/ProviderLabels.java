package app.args;

import ymdzg.ah_2;

public abstract class ProviderLabels {
    /**
     * Each call goes through ah_2.a with key 6255; nothing is cached here.
     */
    public static String label() {
        return ah_2.a(6255);
    }
}
