package app.cards;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class CardDetailsLabels implements Factory {
    /**
     * The result of Preconditions.checkNotNullFromProvides is cast; a non-String throws ClassCastException.
     */
    public static String label() {
        return Preconditions.checkNotNullFromProvides(CardDetailsKeys.key());
    }
}
