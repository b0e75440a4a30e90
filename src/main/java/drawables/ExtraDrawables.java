package drawables;

import no.mivarex.minbank.R;

/**
 * Drawable ids that frontpage.EditToggle names outside the main holders; each is the app's R field
 * of the same meaning.
 */
public final class ExtraDrawables {
    public static int highlightedIcon = R.drawable.highlighted_icon;

    private ExtraDrawables() {
    }
}
