/*
 * Contract the generated component implements to fill a NonCustomerOverviewFragment's fields.
 */
package no.mivarex.features.noncustomer.overview;

public interface OverviewFragmentInjector {
    void injectNonCustomerOverviewFragment(NonCustomerOverviewFragment fragment);
}
