package navigation;

import no.mivarex.minbank.R;

/**
 * The view and navigation ids that callers name, each the app's resource of the same name.
 */
public final class NavigationIds {
    public static final int actionToFromAccount = R.id.actionToFromAccount;
    public static final int actionToMaxAmountUpdateForm = R.id.actionToMaxAmountUpdateForm;

    private NavigationIds() {
    }
}
