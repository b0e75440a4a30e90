package theme;

import no.mivarex.minbank.R;

/**
 * The colours that callers name, each the app's resource of the same name.
 */
public final class Colors {
    public static final int pendingPaymentColor = R.color.pendingPaymentColor;
    public static final int profileHeaderBackground = R.color.profileHeaderBackground;
    public static final int textButtonActive = R.color.textButtonActive;
    public static final int textButtonInactive = R.color.textButtonInactive;

    private Colors() {
    }
}
