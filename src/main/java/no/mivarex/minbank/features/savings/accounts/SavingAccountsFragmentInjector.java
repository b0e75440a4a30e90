package no.mivarex.minbank.features.savings.accounts;

public interface SavingAccountsFragmentInjector {
    /**
     * The object returned by d() in HiltSavingAccountsFragmentBase must implement this, or
     * inject() throws ClassCastException.
     */
    void injectFragment(SavingAccountsFragment accountsFragment);
}
