package account.fragments;

import no.mivarex.minbank.core.epoxy.controller.DetailsListController;
import no.mivarex.minbank.features.payments.paymentflow.fragments.accounts.AccountSelectFragment;

/**
 * Holds the field-injection step for AccountSelectFragment. It only stores the reference and
 * replaces any earlier value.
 */
public abstract class AccountFragmentBinder {
    // Assigns the injected controller to the fragment's field.
    public static void injectDetailsListController(AccountSelectFragment accountSelectFragment,
            DetailsListController detailsListController) {
        accountSelectFragment.accountsSelectController = detailsListController;
    }
}
