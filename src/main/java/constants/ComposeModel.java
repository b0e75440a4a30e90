/*
 * Holds the drawable ids of the profile menu icons and link icons as static fields that callers
 * read instead of R. The fields are not final, so each read sees whatever value was last assigned,
 * and they cannot serve as switch case labels.
 */
package constants;

import no.mivarex.minbank.R;

/**
 * Drawable ids of the profile menu icons, set from R by the same names.
 */
public final class ComposeModel {
    public static int ic_account = R.drawable.ic_account;
    public static int ic_card = R.drawable.ic_card;
    public static int ic_insurance = R.drawable.ic_insurance;
    public static int ic_loan = R.drawable.ic_loan;
    public static int ic_mortgage = R.drawable.ic_mortgage;
    public static int ic_car = R.drawable.ic_car;
    /**
     * These three name the same R class through its full package name.
     */
    public static int firstLinkIcon = no.mivarex.minbank.R.drawable.firstLinkIcon;
    public static int secondLinkIcon = no.mivarex.minbank.R.drawable.secondLinkIcon;
    public static int backIcon = no.mivarex.minbank.R.drawable.backIcon;

    private ComposeModel() {
    }
}
