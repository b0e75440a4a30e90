/*
 * Member-injection hook that HiltSavingEquitiesFragment casts its generated component to, in order
 * to inject a SavingEquitiesFragment.
 */
package no.mivarex.minbank.features.savings.equities;

public interface FragmentInjector {
    void inject(SavingEquitiesFragment savingEquitiesFragment);
}
