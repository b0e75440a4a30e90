/*
 * Gathers ten theme attribute ids under the attrs package, each equal to the R.attr id it copies.
 */
package attrs;

import no.mivarex.minbank.R;

/**
 * The theme attributes that callers name, each the app's resource of the same name.
 */
public final class ThemeAttrs {
    /**
     * These hold attribute ids, not colours or drawables. Resolve one against the current theme to
     * get its value.
     */
    public static final int accentColor = R.attr.accentColor;
    public static final int backgroundColor = R.attr.backgroundColor;
    public static final int customTitleDialogBackground = R.attr.customTitleDialogBackground;
    public static final int highlightColor = R.attr.highlightColor;
    public static final int iconTint = R.attr.iconTint;
    public static final int incomingBackgroundColor = R.attr.incomingBackgroundColor;
    public static final int neutralColor = R.attr.neutralColor;
    public static final int progressBackground = R.attr.progressBackground;
    public static final int textColor = R.attr.textColor;
    public static final int themeStatusBarColor = R.attr.themeStatusBarColor;

    /**
     * The private constructor means there are no instances, so callers read only the static
     * fields.
     */
    private ThemeAttrs() {
    }
}
