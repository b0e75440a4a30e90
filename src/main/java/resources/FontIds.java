package resources;

import no.mivarex.minbank.R;

/**
 * The fonts that callers name, each the app's font resource of the same name.
 */
public final class FontIds {
    public static final int LABEL_FONT = R.font.LABEL_FONT;

    private FontIds() {
    }
}
