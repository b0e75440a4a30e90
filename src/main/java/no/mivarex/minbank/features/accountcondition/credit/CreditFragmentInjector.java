/*
 * Contract the fragment component is cast to for injecting AccountConditionsCreditFragment.
 */
package no.mivarex.minbank.features.accountcondition.credit;

public interface CreditFragmentInjector {
    void inject(AccountConditionsCreditFragment accountConditionsCreditFragment);
}
