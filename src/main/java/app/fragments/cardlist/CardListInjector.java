/*
 * Declares one method that takes a CardListFragment to be filled with its dependencies.
 */
package app.fragments.cardlist;

import no.mivarex.minbank.features.cardlist.CardListFragment;

public interface CardListInjector {
    void inject(CardListFragment fragment);
}
