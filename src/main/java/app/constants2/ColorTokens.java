/*
 * Gives fixed names to colour IDs read with getColor, plus integer and drawable entries that need
 * other getters.
 */
package app.constants2;

import no.mivarex.minbank.R;

/**
 * The theme attributes and colours that callers name, each the app's resource of the same name.
 */
public final class ColorTokens {
    public static final int backgroundColor = R.color.backgroundColor;
    public static final int cardBackground = R.color.cardBackground;
    /**
     * darkModeTextColor, lightModeTextColor, onDarkCard and onLightCard are integer resources,
     * read with getInteger, not colours.
     */
    public static final int darkModeTextColor = R.integer.darkModeTextColor;
    public static final int errorBackground = R.color.errorBackground;
    public static final int errorText = R.color.errorText;
    public static final int lightModeTextColor = R.integer.lightModeTextColor;
    public static final int onDarkCard = R.integer.onDarkCard;
    public static final int onLightCard = R.integer.onLightCard;
    public static final int pdfPageBackground = R.color.pdfPageBackground;
    public static final int rowText = R.color.rowText;
    /**
     * snackbarBackground is a drawable and is loaded with getDrawable, not getColor.
     */
    public static final int snackbarBackground = R.drawable.snackbarBackground;
    public static final int textColor = R.color.textColor;
    public static final int updatedBackground = R.color.updatedBackground;
    public static final int updatedText = R.color.updatedText;

    /**
     * Private so only the static IDs are used.
     */
    private ColorTokens() {
    }
}
