package navigation2;

import no.mivarex.minbank.R;
import strings.StringLookup;

public abstract class NavigationConfig {

    public static int loadCount;

    // The nav host container that HomeBinding looks up.
    public static int load_count = R.id.load_count;

    // The activity's nav host, which the payment overview navigates through.
    public static int navHostFragment = R.id.nav_host_fragment;

    static {
        // Runs once, when the class is first initialised.
        StringLookup.load(NavigationConfig.class, 320);
    }
}
