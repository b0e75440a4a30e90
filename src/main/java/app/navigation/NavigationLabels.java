package app.navigation;

import no.mivarex.minbank.R;

/**
 * The resources that callers name, each the app's resource of the same name.
 */
public final class NavigationLabels {
    public static final int accountLabel = R.string.accountLabel;

    private NavigationLabels() {
    }
}
