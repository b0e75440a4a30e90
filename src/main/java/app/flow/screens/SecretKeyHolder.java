package app.flow.screens;

import ae.d_2;

import fe.a_2;

/**
 * The accessor below passes the ConfigKeyLookup value through d_2.d.
 */
public abstract class SecretKeyHolder implements a_2 {
    public static String getSecretKey() {
        // The cast throws ClassCastException if d_2.d returns anything but a String; a null result
        // passes the cast.
        return (String) d_2.d(ConfigKeyLookup.getConfigKey());
    }
}
