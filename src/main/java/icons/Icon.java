package icons;

import no.mivarex.minbank.R;

/**
 * The drawables that callers name, each the app's resource of the same name.
 */
public final class Icon {
    public static final int HideTransaction = R.drawable.HideTransaction;

    private Icon() {
    }
}
