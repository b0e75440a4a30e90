/*
 * Returns the CardListKeys key text, passed through Dagger's provides null check so a null key
 * fails at once.
 */
package app.fragments.cardlist;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class CardListSettingsKey implements Factory {
    public static String getValue() {
        return Preconditions.checkNotNullFromProvides(CardListKeys.getKey());
    }
}
