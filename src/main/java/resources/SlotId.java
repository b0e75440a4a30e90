package resources;

import no.mivarex.minbank.R;

/**
 * The strings that callers name, each the app's resource of the same name.
 */
public final class SlotId {
    public static final int APPBARSWAP = R.string.APPBARSWAP;
    public static final int SNACKBAR_ACTION = R.string.SNACKBAR_ACTION;
    public static final int SWAP = R.string.SWAP;

    private SlotId() {
    }
}
