package resources;

import no.mivarex.minbank.R;

/**
 * The strings that callers name, each the app's resource of the same name.
 */
public final class AccessibilityStrings {
    public static final int IDS_DELETE = R.string.IDS_DELETE;
    public static final int IDS_RETRY = R.string.IDS_RETRY;

    private AccessibilityStrings() {
    }
}
