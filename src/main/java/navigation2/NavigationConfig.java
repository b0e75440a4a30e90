package navigation2;

import strings.StringLookup;

public abstract class NavigationConfig {

    public static int loadCount;

    static {
        // Runs once, when the class is first initialised.
        StringLookup.load(NavigationConfig.class, 320);
    }
}
