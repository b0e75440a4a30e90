/*
 * Dagger factory holder whose resolveTag returns PrivacyTagKeys.getTag() and throws if that value
 * is null.
 */
package settings.privacy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PrivacyTagResolver implements Factory {
    public static String resolveTag() {
        return Preconditions.checkNotNullFromProvides(PrivacyTagKeys.getTag());
    }
}
