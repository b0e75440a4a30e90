package res;

import no.mivarex.minbank.R;

/**
 * The view and navigation ids that callers name, each the app's resource of the same name.
 */
public final class ViewTypeIds {
    public static final int itemFullWidthDivider = R.id.itemFullWidthDivider;
    public static final int itemNoDivider = R.id.itemNoDivider;

    private ViewTypeIds() {
    }
}
