/*
 * Contract for supplying a CardDetailsFragment's dependencies by receiving the fragment itself.
 */
package app.cards;

import no.mivarex.minbank.features.card.CardDetailsFragment;

public interface CardDetailsInjector {
    void inject(CardDetailsFragment cardDetailsFragment);
}
