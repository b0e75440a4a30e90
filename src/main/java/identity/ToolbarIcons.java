package identity;

import no.mivarex.minbank.R;

/**
 * The drawables that callers name, each the app's resource of the same name.
 */
public final class ToolbarIcons {
    public static final int BACK = R.drawable.BACK;
    public static final int BACK_ICON = R.drawable.BACK_ICON;
    public static final int DEFAULT = R.drawable.DEFAULT;
    public static final int bankId = R.drawable.bankId;

    private ToolbarIcons() {
    }
}
