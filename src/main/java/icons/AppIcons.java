package icons;

import no.mivarex.minbank.R;

/**
 * The drawables that callers name, each the app's resource of the same name.
 */
public final class AppIcons {
    public static final int customise = R.drawable.customise;

    private AppIcons() {
    }
}
