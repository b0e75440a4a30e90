package app.settings.injection;

import ae.d_2;
import fe.a_2;

public abstract class SettingsKeyResolver implements a_2 {
    public static String resolveSettingsKey() {
        // The cast fails at runtime if d_2.d returns anything other than a String.
        return (String)d_2.d(SettingsKeys.getSettingsKey());
    }
}
