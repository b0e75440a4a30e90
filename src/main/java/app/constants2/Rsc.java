package app.constants2;

import no.mivarex.minbank.R;

/**
 * The strings that callers name, each the app's resource of the same name.
 */
public final class Rsc {
    public static final int back = R.string.back;
    public static final int safe_to_spend_month = R.string.safe_to_spend_month;
    public static final int safe_to_spend_payday = R.string.safe_to_spend_payday;
    public static final int safe_to_spend_payday_picker_title = R.string.safe_to_spend_payday_picker_title;
    public static final int safe_to_spend_title = R.string.safe_to_spend_title;

    private Rsc() {
    }
}
