package common;

import no.mivarex.minbank.R;

/**
 * The drawables that callers name, each the app's resource of the same name.
 */
public final class CommonResIds {
    public static final int eInvoice = R.drawable.eInvoice;
    public static final int fundsIcon = R.drawable.fundsIcon;
    public static final int ic_agreements = R.drawable.ic_agreements;
    public static final int ic_savings = R.drawable.ic_savings;

    private CommonResIds() {
    }
}
