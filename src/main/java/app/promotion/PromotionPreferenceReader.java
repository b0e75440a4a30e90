/*
 * Returns the promotion preference key through a provides-style non-null check, so a null key
 * fails at once instead of being passed on.
 */
package app.promotion;

import dagger.internal.Factory;

public abstract class PromotionPreferenceReader implements Factory {

    public static String readPreference() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(PromotionPrefKeys.getPreferenceKey());
    }
}
