package icons;

import no.mivarex.minbank.R;

/**
 * The drawables that callers name, each the app's resource of the same name.
 */
public final class CellIcons {
    public static final int taskIcon = R.drawable.taskIcon;

    private CellIcons() {
    }
}
