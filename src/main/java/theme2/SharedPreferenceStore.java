/*
 * Backs PreferenceStore with one private SharedPreferences file opened in the constructor. Every
 * read and write goes through that handle, so values are shared with any other code that opens the
 * same file name.
 */
package theme2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class SharedPreferenceStore implements PreferenceStore {
    private final String preferenceName;
    private SharedPreferences preferences;

    public SharedPreferenceStore(Application application) {
        Intrinsics.checkNotNullParameter(application, StringLookup.get(320));
        this.preferenceName = "theme.preference";
        // The file name is the same string as preferenceName.
        SharedPreferences sharedPreferences = application.getSharedPreferences("theme.preference", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        this.preferences = sharedPreferences;
    }

    @Override // theme2.PreferenceStore
    public int getInt(String key, int defValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Returns defValue when the key is absent; SharedPreferences throws ClassCastException if
        // the key holds a non-int value.
        return this.preferences.getInt(key, defValue);
    }

    @Override // theme2.PreferenceStore
    public String getString(String key, String defValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(defValue, "defValue");
        String stored = this.preferences.getString(key, defValue);
        // The null check keeps the result non-null even if the underlying call yields null.
        return stored == null ? defValue : stored;
    }

    @Override // theme2.PreferenceStore
    public void putInt(String key, int value) {
        Intrinsics.checkNotNullParameter(key, "key");
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following getInt already sees the new value.
        this.preferences.edit().putInt(key, value).apply();
    }

    @Override // theme2.PreferenceStore
    public void putString(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        this.preferences.edit().putString(key, value).apply();
    }
}
