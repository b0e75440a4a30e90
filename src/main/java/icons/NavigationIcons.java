package icons;

import no.mivarex.minbank.R;

/**
 * The drawables that callers name, each the app's resource of the same name.
 */
public final class NavigationIcons {
    public static final int back = R.drawable.back;

    private NavigationIcons() {
    }
}
