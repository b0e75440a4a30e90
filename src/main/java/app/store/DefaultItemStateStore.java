package app.store;

import android.content.SharedPreferences;

import app.core.ConfigConstant;
import app.core.ConfigRepository;

/**
 * Remote config values, each of which the debug menu may override: an override is kept in the
 * shared preferences under the constant's key, and wins over the remote value while it is set.
 */
public final class DefaultItemStateStore implements ItemStateStore {
    private static final String PREFIX = "feature_override_";

    private final ConfigRepository remoteConfigService;
    private final SharedPreferences sharedPreferences;

    public DefaultItemStateStore(ConfigRepository remoteConfigService, SharedPreferences sharedPreferences) {
        this.remoteConfigService = remoteConfigService;
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public void setChecked(ConfigConstant configConstant, boolean checked) {
        sharedPreferences.edit().putBoolean(PREFIX + configConstant.getKey(), checked).apply();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T load(ConfigConstant<T> configConstant) {
        if (isChecked(configConstant)) {
            return (T) (Boolean) sharedPreferences.getBoolean(PREFIX + configConstant.getKey(), false);
        }
        return (T) remoteConfigService.getValue(configConstant);
    }


    /** True while the constant is overridden. */
    @Override
    public boolean isChecked(ConfigConstant configConstant) {
        return sharedPreferences.contains(PREFIX + configConstant.getKey());
    }
}
