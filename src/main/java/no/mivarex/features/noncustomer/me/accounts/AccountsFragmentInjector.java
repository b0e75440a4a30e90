/*
 * Contract the generated component implements to fill a NonCustomerAccountsFragment's fields.
 */
package no.mivarex.features.noncustomer.me.accounts;

public interface AccountsFragmentInjector {
    void injectNonCustomerAccountsFragment(NonCustomerAccountsFragment fragment);
}
