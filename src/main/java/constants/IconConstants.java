package constants;

import no.mivarex.minbank.R;

/**
 * The drawables that callers name, each the app's resource of the same name.
 */
public final class IconConstants {
    public static final int externalLinkIcon = R.drawable.externalLinkIcon;
    public static final int moveIcon = R.drawable.moveIcon;
    public static final int navigationIcon = R.drawable.navigationIcon;
    public static final int phoneIcon = R.drawable.phoneIcon;

    private IconConstants() {
    }
}
