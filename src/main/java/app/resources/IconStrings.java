package app.resources;

import no.mivarex.minbank.R;

/**
 * The resources that callers name, each the app's resource of the same name.
 */
public final class IconStrings {
    public static final int CATEGORY_CELL_BACK_ARROW = R.string.CATEGORY_CELL_BACK_ARROW;

    private IconStrings() {
    }
}
