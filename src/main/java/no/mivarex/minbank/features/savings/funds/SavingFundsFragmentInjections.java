/*
 * Static setters that write a list controller and a model factory straight into a
 * SavingFundsFragment's epoxyController and epoxyHelper fields, one field per call.
 */
package no.mivarex.minbank.features.savings.funds;

public abstract class SavingFundsFragmentInjections {

    public static void setController(SavingFundsFragment savingFundsFragment, SavingFundsListController savingFundsListController) {
        savingFundsFragment.epoxyController = savingFundsListController;
    }

    public static void setModelFactory(SavingFundsFragment savingFundsFragment, SavingFundsModelFactory savingFundsModelFactory) {
        savingFundsFragment.epoxyHelper = savingFundsModelFactory;
    }
}
