/*
 * Contract the generated component implements to fill a NonCustomerFenviRixFragment's fields.
 */
package no.mivarex.features.noncustomer.me.fenvirix;

public interface FenviRixFragmentInjector {
    void injectNonCustomerFenviRixFragment(NonCustomerFenviRixFragment fragment);
}
