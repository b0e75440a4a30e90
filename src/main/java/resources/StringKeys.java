/*
 * Re-exports eleven string ids from R.string under identical names: eight upper-case
 * LOANDETAILSSCREEN keys, then three camelCase ones.
 */
package resources;

import no.mivarex.minbank.R;

/**
 * The strings that callers name, each the app's resource of the same name.
 */
public final class StringKeys {
    /**
     * The numeric suffixes are sorted as text, which is why GENERAL_117 comes before GENERAL_12
     * and GENERAL_126 before GENERAL_14.
     */
    public static final int LOANDETAILSSCREEN_ERROR_GENERAL_16 = R.string.LOANDETAILSSCREEN_ERROR_GENERAL_16;
    public static final int LOANDETAILSSCREEN_GENERAL_117 = R.string.LOANDETAILSSCREEN_GENERAL_117;
    public static final int LOANDETAILSSCREEN_GENERAL_12 = R.string.LOANDETAILSSCREEN_GENERAL_12;
    public static final int LOANDETAILSSCREEN_GENERAL_126 = R.string.LOANDETAILSSCREEN_GENERAL_126;
    public static final int LOANDETAILSSCREEN_GENERAL_14 = R.string.LOANDETAILSSCREEN_GENERAL_14;
    public static final int LOANDETAILSSCREEN_GENERAL_18 = R.string.LOANDETAILSSCREEN_GENERAL_18;
    public static final int LOANDETAILSSCREEN_GENERAL_53 = R.string.LOANDETAILSSCREEN_GENERAL_53;
    public static final int LOANDETAILSSCREEN_GENERAL_68 = R.string.LOANDETAILSSCREEN_GENERAL_68;
    /**
     * The three camelCase ids come after the upper-case ones because upper-case letters sort
     * first.
     */
    public static final int hintMinimumAmount = R.string.hintMinimumAmount;
    public static final int inputAmountTitleLabel = R.string.inputAmountTitleLabel;
    public static final int minimumIncomeLabel = R.string.minimumIncomeLabel;

    private StringKeys() {
    }
}
