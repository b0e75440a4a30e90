package themeattrs;

import no.mivarex.minbank.R;

/**
 * The theme attributes that callers name, each the app's resource of the same name.
 */
public final class ThemeAttrIds {
    public static final int progressBackgroundAlt = R.attr.progressBackgroundAlt;
    public static final int progressBackgroundColor = R.attr.progressBackgroundColor;
    public static final int progressColor = R.attr.progressColor;
    public static final int progressColorAlt = R.attr.progressColorAlt;

    private ThemeAttrIds() {
    }
}
