/*
 * Static provider returning the DeepLinkFactory's main-activity link, throwing if that link is
 * null.
 */
package modules;

import dagger.internal.Preconditions;
import android.content.Context;
import dagger.internal.Factory;

public abstract class DeepLinkProvider implements Factory {
    public static String provide(DeepLinkFactory $this, Context context) {
        return Preconditions.checkNotNullFromProvides($this.getMainActivityLink(context));
    }
}
