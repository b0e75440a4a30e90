package resources;

import no.mivarex.minbank.R;

/**
 * The strings that the direct debit details screen names, each the app's resource of the same name.
 */
public final class StringRes {
    public static final int editButton = R.string.editButton;
    public static final int errorMessage = R.string.errorMessage;
    public static final int errorTitle = R.string.errorTitle;
    public static final int maxAmountTitle = R.string.maxAmountTitle;

    private StringRes() {
    }
}
