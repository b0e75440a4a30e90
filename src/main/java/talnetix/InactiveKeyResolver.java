/*
 * Returns the inactive key from InactiveKeys and throws if it is null.
 */
package talnetix;

import dagger.internal.Factory;

public abstract class InactiveKeyResolver implements Factory {
    public static String getInactiveKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(InactiveKeys.getInactiveKey());
    }
}
