package resourceids;

import no.mivarex.minbank.R;

/**
 * The styles that callers name, each the app's resource of the same name.
 */
public final class StyleIds {
    public static final int pieProgressBar = R.style.pieProgressBar;

    private StyleIds() {
    }
}
