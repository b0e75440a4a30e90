package design;

import no.mivarex.minbank.R;

/**
 * The theme attributes that the spending graph views name, each the app's attribute of the same name.
 */
public final class ThemeAttributes {
    public static final int cardBackground = R.attr.cardBackground;
    public static final int graphText = R.attr.graphText;

    private ThemeAttributes() {
    }
}
