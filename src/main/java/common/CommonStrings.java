package common;

import no.mivarex.minbank.R;

/**
 * The strings that callers name, each the app's resource of the same name.
 */
public final class CommonStrings {
    public static final int BACK_CONTENT_DESCRIPTION = R.string.BACK_CONTENT_DESCRIPTION;
    public static final int back = R.string.back;
    public static final int common_back_a11y = R.string.common_back_a11y;
    public static final int logoutAccessibility = R.string.logoutAccessibility;
    public static final int navigateBack = R.string.navigateBack;
    public static final int primaryTint = R.string.primaryTint;
    public static final int toolbarIconDescription = R.string.toolbarIconDescription;

    private CommonStrings() {
    }
}
