package app.colors;

import no.mivarex.minbank.R;

/**
 * The colours that callers name, each the app's resource of the same name.
 */
public final class AccountColorRes {
    public static final int creditCard = R.color.creditCard;
    public static final int savings = R.color.savings;
    public static final int standard = R.color.standard;
    public static final int youthHomeSavings = R.color.youthHomeSavings;

    private AccountColorRes() {
    }
}
