package icons;

import no.mivarex.minbank.R;

/**
 * The icon types that callers name, each the app's drawable of the same name.
 */
public final class IconType {
    public static final int PRODUCT = R.drawable.product;

    private IconType() {
    }
}
