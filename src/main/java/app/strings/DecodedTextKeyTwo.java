/*
 * Dagger factory that returns TextKeyTwo's key, throwing if the provided value is null.
 */
package app.strings;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class DecodedTextKeyTwo implements Factory {
    public static String getDecodedTextKey() {
        return Preconditions.checkNotNullFromProvides(TextKeyTwo.getTextKey());
    }
}
