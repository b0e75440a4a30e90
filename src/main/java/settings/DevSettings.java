package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

/**
 * Developer switches. The developer tools (environment switch at start, debug menu and debug screen,
 * HTTP and debug logging) are on in a debuggable build and off in a release build; the other
 * switches are off. Each can be set in the "DevSettings" preferences.
 */
public class DevSettings {
    private final boolean debuggable;
    private final SharedPreferences preferences;

    public DevSettings(Context context) {
        this.debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        this.preferences = context.getSharedPreferences("DevSettings", Context.MODE_PRIVATE);
    }

    public boolean isDeveloperMode() {
        return preferences.getBoolean("developer_mode", debuggable);
    }

    public boolean isDebugMenuEnabled() {
        return preferences.getBoolean("debug_menu", debuggable);
    }

    public boolean isLoggingEnabled() {
        return preferences.getBoolean("http_logging", debuggable);
    }

    public boolean isDebugLoggingEnabled() {
        return preferences.getBoolean("debug_logging", debuggable);
    }

    /** The debug tools: the debug screen on the menu key and the debug key-value store. */
    public boolean isEnabled() {
        return preferences.getBoolean("debug_tools", debuggable);
    }

    public boolean isEnabledOverride() {
        return preferences.getBoolean("override", false);
    }

    public boolean isSbankenEnabled() {
        return preferences.getBoolean("sbanken", false);
    }

    public boolean useInternalStage() {
        return preferences.getBoolean("internal_stage", false);
    }
}
