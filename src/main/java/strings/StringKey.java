/*
 * Collects string resource ids under constant names, so callers name strings through this class.
 * Each constant copies the id of the same-named R.string entry, and no instance exists.
 */
package strings;

import no.mivarex.minbank.R;

/**
 * The strings that callers name, each the app's resource of the same name.
 */
public final class StringKey {
    /**
     * Each value is an int resource id, not the text: callers must resolve it through the app's
     * resources before showing it.
     */
    public static final int RECURRING_PAYMENT_ACTION_DESCRIPTION = R.string.RECURRING_PAYMENT_ACTION_DESCRIPTION;
    public static final int FILTER_ALL_OPTION = R.string.FILTER_ALL_OPTION;
    // The profile details' keys (ProfileDetailViewModel).
    public static final int A_12_PROFILE_HEADER_ACCESSIBILITY_LABEL = R.string.A_12_PROFILE_HEADER_ACCESSIBILITY_LABEL;
    /**
     * Each name repeats its resource's name exactly, prefix included. If a resource is renamed or
     * removed, its line here no longer compiles until it is changed to match.
     */
    public static final int D_96_PROFILE_EMAIL_DISCLAIMER = R.string.D_96_PROFILE_EMAIL_DISCLAIMER;
    public static final int D_98_PROFILE_UPDATE_ADDRESS_DISCLAIMER = R.string.D_98_PROFILE_UPDATE_ADDRESS_DISCLAIMER;
    public static final int A_56_PROFILE_CONTACT_TITLE = R.string.A_56_PROFILE_CONTACT_TITLE;
    public static final int D_42_PROFILE_PRIMARY_ACCOUNT_CHANGE = R.string.D_42_PROFILE_PRIMARY_ACCOUNT_CHANGE;
    public static final int D_66_PROFILE_PRIMARY_ACCOUNT_TITLE = R.string.D_66_PROFILE_PRIMARY_ACCOUNT_TITLE;
    public static final int D_68_PROFILE_PRIMARY_ACCOUNT_DESC = R.string.D_68_PROFILE_PRIMARY_ACCOUNT_DESC;
    public static final int D_64_PROFILE_NO_PRIMARY_ACCOUNT_TITLE = R.string.D_64_PROFILE_NO_PRIMARY_ACCOUNT_TITLE;
    public static final int D_99_PROFILE_UPDATE_PHONE = R.string.D_99_PROFILE_UPDATE_PHONE;
    public static final int D_17_PROFILE_GENERAL_INFORMATION = R.string.D_17_PROFILE_GENERAL_INFORMATION;
    public static final int D_27_PROFILE_CHANGE_NAME_TITLE = R.string.D_27_PROFILE_CHANGE_NAME_TITLE;
    public static final int D_26_PROFILE_CHANGE_PHONE_TITLE = R.string.D_26_PROFILE_CHANGE_PHONE_TITLE;
    public static final int D_14_PROFILE_GENERAL_INFORMATION_DESCRIPTION = R.string.D_14_PROFILE_GENERAL_INFORMATION_DESCRIPTION;
    public static final int D_75_PROFILE_EMAIL_PRIMARY_TITLE = R.string.D_75_PROFILE_EMAIL_PRIMARY_TITLE;
    public static final int D_72_PROFILE_EMAIL_TITLE = R.string.D_72_PROFILE_EMAIL_TITLE;
    public static final int D_79_PROFILE_PHONE_DESCRIPTION = R.string.D_79_PROFILE_PHONE_DESCRIPTION;

    /**
     * The private constructor keeps the class from being instantiated, so it is only used through
     * its static fields.
     */
    private StringKey() {
    }
}
