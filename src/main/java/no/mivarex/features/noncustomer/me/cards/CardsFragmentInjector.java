/*
 * Contract the generated component implements to fill a NonCustomerCardsFragment's fields.
 */
package no.mivarex.features.noncustomer.me.cards;

public interface CardsFragmentInjector {
    void injectNonCustomerCardsFragment(NonCustomerCardsFragment fragment);
}
