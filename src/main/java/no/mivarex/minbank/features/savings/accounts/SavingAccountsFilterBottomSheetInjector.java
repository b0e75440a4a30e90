package no.mivarex.minbank.features.savings.accounts;

public interface SavingAccountsFilterBottomSheetInjector {
    /**
     * The object returned by generatedComponent() in HiltSavingAccountsFilterBottomSheetBase must implement this,
     * or inject() throws ClassCastException.
     */
    void injectFilterBottomSheet(SavingAccountsFilterBottomSheet filterBottomSheet);
}
