package config;

import ymdzg.ah_2;

public abstract class ConfigConstants {

    /**
     * No initializer here, so both fields read zero until assigned.
     */
    public static int VALUE_ONE;

    public static int VALUE_TWO;

    static {
        // Registers the class with the string table on load.
        ah_2.a(ConfigConstants.class, 254);
    }

}
