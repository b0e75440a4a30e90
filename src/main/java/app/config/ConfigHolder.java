/*
 * Singleton that exposes a static Function1 through getConfig; the private constructor leaves
 * INSTANCE as the only instance.
 */
package app.config;

import kotlin.jvm.functions.Function1;

public final class ConfigHolder {
    public static final ConfigHolder INSTANCE = new ConfigHolder();
    private static Function1 config;

    private ConfigHolder() {
    }

    public final Function1 getConfig() {
        return config;
    }
}
