/*
 * Exposes the label key from LabelKeys through Dagger's provision null check, so a null key fails
 * at the point of provision.
 */
package einvoice;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class LabelResolver implements Factory {
    public static String resolveLabel() {
        return Preconditions.checkNotNullFromProvides(LabelKeys.getLabelKey());
    }
}
