/*
 * Dagger factory that returns TextKeyOne's key, throwing if the provided value is null.
 */
package app.strings;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class DecodedTextKeyOne implements Factory {
    public static String getDecodedTextKey() {
        return Preconditions.checkNotNullFromProvides(TextKeyOne.getTextKey());
    }
}
