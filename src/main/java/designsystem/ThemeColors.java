package designsystem;

import no.mivarex.minbank.R;

/**
 * The colours that callers name, each the app's resource of the same name.
 */
public final class ThemeColors {
    public static final int consentDashboardColor = R.color.consentDashboardColor;
    public static final int initialsBackground = R.color.initialsBackground;
    public static final int rowBackground = R.color.rowBackground;

    private ThemeColors() {
    }
}
