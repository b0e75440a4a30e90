package app.cardsettings;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class CardSettingsKeyResolver implements Factory {

    /**
     * Throws ClassCastException if Preconditions.checkNotNullFromProvides returns something other than a String.
     */
    public static String resolveKey() {

        return Preconditions.checkNotNullFromProvides(CardSettingsKeyProvider.getKey());
    }
}
