package app.navigation;

import no.mivarex.minbank.R;

/**
 * The string resources that callers name, each the app's resource of the same name.
 */
public final class AppBlockContentData {
    public static final int textResId = R.string.textResId;
    public static final int c = R.string.c;

    private AppBlockContentData() {
    }
}
