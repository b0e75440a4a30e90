/*
 * Contract the fragment's component is cast to when filling a SavingFundsFragment.
 */
package no.mivarex.minbank.features.savings.funds;

public interface SavingFundsFragmentInjector {
    void injectFragment(SavingFundsFragment savingFundsFragment);
}
