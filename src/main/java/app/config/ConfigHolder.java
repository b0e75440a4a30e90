package app.config;

import ve.l_2;

/**
 * Single shared instance; every caller reads the same static config field.
 */
public final class ConfigHolder {
    public static final ConfigHolder INSTANCE = new ConfigHolder();
    private static l_2 config;

    private ConfigHolder() {
    }

    public final l_2 getConfig() {
        return config;
    }
}
