package resourceids;

import no.mivarex.minbank.R;

/**
 * The theme attributes that callers name, each the app's resource of the same name.
 */
public final class AttrIds {
    public static final int dividerColor = R.attr.dividerColor;
    public static final int highlightColor = R.attr.highlightColor;
    public static final int pieProgressBarStyle = R.attr.pieProgressBarStyle;

    private AttrIds() {
    }
}
