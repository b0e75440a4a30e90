/*
 * Gives fixed names to drawable IDs and one dimension ID; every value is a plain int, so the R
 * type on each line decides which Resources getter a caller must use.
 */
package app.constants;

import no.mivarex.minbank.R;

/**
 * Drawables the components draw, by the name the callers read them under.
 */
public final class DimenResources {
    public static final int arrowIcon = R.drawable.arrowIcon;
    public static final int backIcon = R.drawable.backIcon;
    public static final int cardIcon = R.drawable.cardIcon;
    public static final int chevron = R.drawable.chevron;
    public static final int editTextBackground = R.drawable.editTextBackground;
    public static final int icon = R.drawable.icon;
    public static final int info = R.drawable.info;
    public static final int link = R.drawable.link;
    public static final int multiSelectIcon = R.drawable.multiSelectIcon;
    public static final int plusIcon = R.drawable.plusIcon;
    public static final int warning = R.drawable.warning;
    /**
     * iconSize points at a drawable, so it is loaded with getDrawable, not read as a size.
     */
    public static final int iconSize = R.drawable.iconSize;
    /**
     * toolbar is the one dimension here and is read with a dimension getter such as
     * getDimensionPixelSize.
     */
    public static final int toolbar = R.dimen.toolbar;

    private DimenResources() {
    }
}
