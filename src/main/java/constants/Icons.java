/*
 * Maps drawable names to their resource ids so callers can name icons without importing R. Each
 * field is a final int taken from R.drawable when the class loads, and none can be reassigned
 * afterwards.
 */
package constants;

import no.mivarex.minbank.R;

/**
 * The drawables that callers name, each the app's resource of the same name.
 */
public final class Icons {
    /**
     * BACK_ARROW keeps its upper-case name while the rest use camel case, so a caller must use
     * each name exactly as written here.
     */
    public static final int BACK_ARROW = R.drawable.BACK_ARROW;
    public static final int account = R.drawable.account;
    public static final int accounts = R.drawable.accounts;
    public static final int bank = R.drawable.bank;
    public static final int bell = R.drawable.bell;
    public static final int boat = R.drawable.boat;
    public static final int bsu = R.drawable.bsu;
    public static final int car = R.drawable.car;
    public static final int card = R.drawable.card;
    public static final int confetti = R.drawable.confetti;
    public static final int currency = R.drawable.currency;
    public static final int equitiesAndMutualFunds = R.drawable.equitiesAndMutualFunds;
    public static final int errorIcon = R.drawable.errorIcon;
    public static final int lightbulb = R.drawable.lightbulb;
    public static final int megaphone = R.drawable.megaphone;
    public static final int motorcycle = R.drawable.motorcycle;
    public static final int savingAccounts = R.drawable.savingAccounts;
    public static final int successIcon = R.drawable.successIcon;
    public static final int toolbarIcon = R.drawable.toolbarIcon;
    public static final int vehicle = R.drawable.vehicle;

    /**
     * The private constructor stops the class from being instantiated outside itself; it only
     * carries ids.
     */
    private Icons() {
    }
}
