package account.fragments;

import no.mivarex.minbank.core.epoxy.controller.DetailsListController;
import no.mivarex.minbank.features.payments.paymentflow.fragments.accounts.AccountSelectFragment2;

/**
 * Holds the field-injection step for AccountSelectFragment2. It only stores the reference and
 * replaces any earlier value.
 */
public abstract class AccountFragmentBinder {
    // Assigns the injected controller to the fragment's field.
    public static void injectDetailsListController(AccountSelectFragment2 accountSelectFragment2,
            DetailsListController detailsListController) {
        accountSelectFragment2.accountsSelectController = detailsListController;
    }
}
