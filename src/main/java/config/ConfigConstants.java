package config;

import strings.StringLookup;

public abstract class ConfigConstants {

    /**
     * No initializer here, so both fields read zero until assigned.
     */
    public static int VALUE_ONE;

    public static int VALUE_TWO;

    static {
        // Registers the class with the string table on load.
        StringLookup.a(ConfigConstants.class, 254);
    }

}
