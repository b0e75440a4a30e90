package app.budget;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class DecryptedKeys implements Factory {

    /**
     * Whatever Preconditions.checkNotNullFromProvides returns must be a String, or the cast throws.
     */
    public static String getDecryptedKey() {
        return Preconditions.checkNotNullFromProvides(StringKeys.getKey());
    }
}
