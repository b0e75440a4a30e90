package icons;

import no.mivarex.minbank.R;

/**
 * The Eufemia icons that callers name, each the app's drawable of the same name.
 */
public final class EufemiaIcon {
    public static final int cover_26 = R.drawable.cover_26;
    public static final int cell_list_app_11 = R.drawable.cell_list_app_11;

    private EufemiaIcon() {
    }
}
