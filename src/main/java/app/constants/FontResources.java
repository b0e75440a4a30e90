/*
 * Gives fixed names to font resource IDs; a caller turns one into a Typeface with
 * ResourcesCompat.getFont or, from API 26, Resources.getFont.
 */
package app.constants;

import no.mivarex.minbank.R;

/**
 * The fonts that callers name, each the app's font resource of the same name.
 */
public final class FontResources {
    /**
     * The upper-case names are separate R.font entries from their lower-case neighbours, so BOLD
     * and bold, or REGULAR, regular and regularFont, can point at different fonts, and changing
     * one leaves the others as they are.
     */
    public static final int BOLD = R.font.BOLD;
    public static final int REGULAR = R.font.REGULAR;
    public static final int SELECTED = R.font.SELECTED;
    public static final int TITLE = R.font.TITLE;
    public static final int UNSELECTED = R.font.UNSELECTED;
    public static final int bodyFont = R.font.bodyFont;
    public static final int bodyFontVariant = R.font.bodyFontVariant;
    public static final int bold = R.font.bold;
    public static final int demiFont = R.font.demiFont;
    public static final int emphasizedBodyFont = R.font.emphasizedBodyFont;
    public static final int emphasizedBodyFontVariant = R.font.emphasizedBodyFontVariant;
    public static final int emphasizedFont = R.font.emphasizedFont;
    public static final int highlightFont = R.font.highlightFont;
    public static final int labelFont = R.font.labelFont;
    public static final int regular = R.font.regular;
    public static final int regularFont = R.font.regularFont;
    public static final int searchHighlight = R.font.searchHighlight;
    public static final int searchTextFont = R.font.searchTextFont;
    public static final int titleFont = R.font.titleFont;

    private FontResources() {
    }
}
