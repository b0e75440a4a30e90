package constants;

import no.mivarex.minbank.R;

/**
 * Themes the Eufemia input views wrap their context in.
 */
public final class EufemiaStyles {
    public static final int EDIT_TEXT = R.style.EDIT_TEXT;

    private EufemiaStyles() {
    }
}
