/*
 * Returns the LoanKeys key text, passed through Dagger's provides null check so a null key fails
 * at once instead of reaching callers.
 */
package app.features.fenvirix;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class LoanSettingsKey implements Factory {
    public static String getValue() {
        return Preconditions.checkNotNullFromProvides(LoanKeys.getKey());
    }
}
