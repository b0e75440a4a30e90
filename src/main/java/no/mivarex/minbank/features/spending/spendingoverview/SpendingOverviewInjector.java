/*
 * Contract through which the generated component injects a SpendingOverviewFragment.
 */
package no.mivarex.minbank.features.spending.spendingoverview;

public interface SpendingOverviewInjector {

    public void inject(SpendingOverviewFragment fragment);

}
