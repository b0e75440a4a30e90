/*
 * Static provider that reads the description string resource for the given context and throws if
 * it is null.
 */
package modules;

import dagger.internal.Preconditions;
import android.content.Context;
import dagger.internal.Factory;

public abstract class DescriptionProvider implements Factory {
    public static String provide(Context context) {
        return Preconditions.checkNotNullFromProvides(StringResources.Companion.getDescription(context));
    }
}
