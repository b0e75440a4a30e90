package icons;

import no.mivarex.minbank.R;

/**
 * The drawables that callers name, each the app's resource of the same name.
 */
public final class EufemiaIcons {
    public static final int Loyalty = R.drawable.Loyalty;
    public static final int arrowRight = R.drawable.arrowRight;

    private EufemiaIcons() {
    }
}
