package environment;

import android.content.Context;
import android.content.SharedPreferences;

import no.mivarex.common.environment.Environment;

import settings.EnvironmentSettings;

/**
 * The environment whose servers the app talks to, kept in the common preferences under
 * "preference_key_environment" as the Environment's id (the key the application writes back after a
 * user switch), with the custom server URL beside it. An unset or unknown id reads as PROD.
 */
public class EnvironmentProvider extends EnvironmentSettings {
    private static final String KEY_ENVIRONMENT = "preference_key_environment";
    private static final String KEY_CUSTOM_URL = "preference_key_custom_url";

    private final SharedPreferences preferences;

    public EnvironmentProvider(Context context) {
        this.preferences = context.getSharedPreferences("CommonSharedPreferences", Context.MODE_PRIVATE);
    }

    @Override
    public Environment getEnvironment() {
        String id = preferences.getString(KEY_ENVIRONMENT, null);
        for (Environment environment : Environment.values()) {
            if (environment.getId().equals(id)) {
                return environment;
            }
        }
        return Environment.PROD;
    }

    public Environment currentEnvironment() {
        return getEnvironment();
    }

    public boolean isEnvironment(Environment environment) {
        return getEnvironment() == environment;
    }

    /** Test and stage environments; PROD is the only external one. */
    public boolean isInternal() {
        return getEnvironment() != Environment.PROD;
    }

    public void setEnvironment(Environment environment) {
        preferences.edit().putString(KEY_ENVIRONMENT, environment.getId()).commit();
    }

    public void set(Environment environment) {
        setEnvironment(environment);
    }

    /**
     * Stores the environment and tells whether the servers changed: a new environment, or CUSTOM
     * again (its URL may have been replaced just before).
     */
    public boolean changeEnvironment(Environment environment) {
        boolean changed = getEnvironment() != environment || environment == Environment.CUSTOM;
        setEnvironment(environment);
        return changed;
    }

    public String getCustomUrl() {
        return preferences.getString(KEY_CUSTOM_URL, null);
    }

    public void setCustomUrl(String customUrl) {
        preferences.edit().putString(KEY_CUSTOM_URL, customUrl).commit();
    }
}
