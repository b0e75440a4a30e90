/*
 * Returns the link key from LinkKeys and throws if it is null.
 */
package linkitems;

import dagger.internal.Factory;

public abstract class LinkKeyResolver implements Factory {
    public static String resolveLinkKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(LinkKeys.getLinkKey());
    }
}
