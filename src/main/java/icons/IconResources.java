package icons;

import no.mivarex.minbank.R;

/**
 * The drawables that callers name, each the app's resource of the same name.
 */
public final class IconResources {
    public static final int IC_DELETE = R.drawable.IC_DELETE;
    public static final int arrowBack = R.drawable.arrowBack;
    public static final int askSubAccount = R.drawable.askSubAccount;
    public static final int back = R.drawable.back;
    public static final int checkmark = R.drawable.checkmark;
    public static final int headerIcon = R.drawable.headerIcon;
    public static final int invoiceNotification = R.drawable.invoiceNotification;

    private IconResources() {
    }
}
