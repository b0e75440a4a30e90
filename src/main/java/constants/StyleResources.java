package constants;

import no.mivarex.minbank.R;

/**
 * Themes the Eufemia views wrap their context in.
 */
public final class StyleResources {
    public static final int chipTheme = R.style.chipTheme;
    public static final int buttonTheme = R.style.buttonTheme;

    private StyleResources() {
    }
}
