package app.args;

import ymdzg.ah_2;

public abstract class EnableAccountLabels {
    public static String label() {
        // Each call goes through ah_2.a with key 6351; nothing is cached here.
        return ah_2.a(6351);
    }
}
