package no.mivarex.minbank.features.savings.accounts;

public interface SavingAccountsFragmentInjector {
    /**
     * The object returned by generatedComponent() in HiltSavingAccountsFragmentBase must implement this, or
     * inject() throws ClassCastException.
     */
    void injectFragment(SavingAccountsFragment accountsFragment);
}
