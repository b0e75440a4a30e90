/*
 * Static provider returning the theme2 service from AppServicesModule, throwing if it is null.
 */
package modules;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class FeatureFlagsProvider implements Factory {
    public static theme2.ThemeService provide(AppServicesModule $this) {
        return Preconditions.checkNotNullFromProvides($this.provideFeatureFlags());
    }
}
