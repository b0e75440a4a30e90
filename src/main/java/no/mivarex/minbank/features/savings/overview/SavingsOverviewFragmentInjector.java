/*
 * Contract the component is cast to when filling a SavingsOverviewFragment.
 */
package no.mivarex.minbank.features.savings.overview;

public interface SavingsOverviewFragmentInjector {
    void injectFragment(SavingsOverviewFragment savingOverviewFragment);
}
