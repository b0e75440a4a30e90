package runtime;

/**
 * Stand-in for the start-up hook of the hidden string table (see strings.StringLookup), which is
 * not part of this source tree. The application class and LocaleHelper call it from their static
 * initialisers; there is no table to prepare, so both calls do nothing.
 */
public final class RuntimeInit {
    private RuntimeInit() {
    }

    public static void initialize() {
    }

    public static void init() {
    }
}
