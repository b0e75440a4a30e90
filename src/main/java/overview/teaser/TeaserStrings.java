/*
 * A static provider that returns the label from TeaserOverviewKey and fails if that value is null.
 */
package overview.teaser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class TeaserStrings implements Factory {
    public static String getLabel() {
        return Preconditions.checkNotNullFromProvides(TeaserOverviewKey.provideLabel());
    }


}
