package navigation;

import no.mivarex.minbank.R;

/**
 * The strings that callers name, each the app's resource of the same name.
 */
public final class NavigationStrings {
    public static final int IDS_BACK = R.string.IDS_BACK;
    public static final int TITLE = R.string.TITLE;
    public static final int back = R.string.back;

    private NavigationStrings() {
    }
}
