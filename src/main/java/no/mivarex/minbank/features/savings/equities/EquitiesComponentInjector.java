/*
 * Member-injection hook that HiltBottomSheetFragment casts its generated component to, in order to
 * inject a FilterSheetFragment.
 */
package no.mivarex.minbank.features.savings.equities;

public interface EquitiesComponentInjector {
    void inject(FilterSheetFragment filterSheetFragment);
}
