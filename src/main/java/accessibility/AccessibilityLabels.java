package accessibility;

import no.mivarex.minbank.R;

/**
 * The resources that callers name, each the app's resource of the same name.
 */
public final class AccessibilityLabels {
    public static final int close = R.string.close;

    private AccessibilityLabels() {
    }
}
