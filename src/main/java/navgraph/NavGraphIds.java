package navgraph;

import no.mivarex.minbank.R;

/**
 * The view and navigation ids that callers name, each the app's resource of the same name.
 */
public final class NavGraphIds {
    public static final int vehicleGraph = R.id.vehicleGraph;

    private NavGraphIds() {
    }
}
