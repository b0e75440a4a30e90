package modules;

import ae.d_2;
import fe.a_2;

public abstract class FeatureFlagsProvider implements a_2 {
    /**
     * Returns theme2.ThemeService, not app.theme.service.ThemeService; the two types differ.
     */
    public static theme2.ThemeService provide(AppServicesModule $this) {
        return (theme2.ThemeService) d_2.d($this.provideFeatureFlags());
    }
}
