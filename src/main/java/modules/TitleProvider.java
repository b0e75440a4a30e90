/*
 * Static provider that reads the title string resource for the given context and throws if null.
 */
package modules;

import dagger.internal.Preconditions;
import android.content.Context;
import dagger.internal.Factory;

public abstract class TitleProvider implements Factory {
    public static String provide(Context context) {
        return Preconditions.checkNotNullFromProvides(StringResources.Companion.getTitle(context));
    }
}
