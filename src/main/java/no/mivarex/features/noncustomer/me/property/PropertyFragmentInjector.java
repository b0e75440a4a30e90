/*
 * Contract the generated component implements to fill a NonCustomerPropertyFragment's fields.
 */
package no.mivarex.features.noncustomer.me.property;

public interface PropertyFragmentInjector {
    void injectNonCustomerPropertyFragment(NonCustomerPropertyFragment fragment);
}
