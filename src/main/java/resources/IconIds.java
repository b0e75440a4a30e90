/*
 * Copies nineteen drawable ids from R.drawable under the same names, so IconIds.x and R.drawable.x
 * are the same id. Callers pass these ints wherever a drawable resource id is expected.
 */
package resources;

import no.mivarex.minbank.R;

/**
 * The drawables that callers name, each the app's resource of the same name.
 */
public final class IconIds {
    /**
     * Names mix an Icon suffix (aboutIcon), an icon prefix (iconAdd) and neither (navigation,
     * note). Each is still the exact resource name, so renaming a field without its resource
     * breaks that match.
     */
    public static final int aboutIcon = R.drawable.aboutIcon;
    public static final int defaultLinkIcon = R.drawable.defaultLinkIcon;
    public static final int downloadIcon = R.drawable.downloadIcon;
    public static final int iconAdd = R.drawable.iconAdd;
    public static final int iconBack = R.drawable.iconBack;
    public static final int iconPayment = R.drawable.iconPayment;
    public static final int iconTransfer = R.drawable.iconTransfer;
    public static final int inboxIcon = R.drawable.inboxIcon;
    public static final int navigation = R.drawable.navigation;
    public static final int notToggleable = R.drawable.notToggleable;
    public static final int note = R.drawable.note;
    public static final int notification = R.drawable.notification;
    public static final int printIcon = R.drawable.printIcon;
    public static final int resourceLinkIcon = R.drawable.resourceLinkIcon;
    public static final int shareIcon = R.drawable.shareIcon;
    public static final int trailingAction = R.drawable.trailingAction;
    public static final int transferAgreementsIcon = R.drawable.transferAgreementsIcon;
    public static final int transferIdNumber = R.drawable.transferIdNumber;
    public static final int withdrawIcon = R.drawable.withdrawIcon;

    private IconIds() {
    }
}
