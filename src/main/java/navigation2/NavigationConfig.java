package navigation2;

import no.mivarex.minbank.R;
import strings.StringLookup;

public abstract class NavigationConfig {

    public static int loadCount;

    // The nav host container that HomeBinding looks up: the activity's nav_host_fragment, the id the payment flow and
    // the new-payment screen look up too.
    public static int load_count = R.id.nav_host_fragment;

    // The activity's nav host, which the payment overview navigates through: the container HomeBinding looks up.
    public static int navHostFragment = R.id.nav_host_fragment;

    // The nav host the agreement flows (the direct-debit swap screen) navigate through: the activity's nav host.
    public static int AGREEMENTS_FLOW = R.id.nav_host_fragment;

    static {
        // Runs once, when the class is first initialised.
        StringLookup.load(NavigationConfig.class, 320);
    }
}
