/*
 * Encodes a string to UTF-8 bytes, Base64-encodes them with the caller's android.util.Base64
 * flags, and puts the prefix from the settings component in front.
 */
package app.ui2;

import android.util.Base64;

import androidx.annotation.NonNull;

import app.auth.config.AccountsSettingsComponent;

import kotlin.text.Charsets;

public abstract class Base64Prefixer {

    public static String encodeWithPrefix(
            @NonNull String value,
            @NonNull AccountsSettingsComponent awsConfig,
            int flags) {
        String prefix = awsConfig.getPrefix();
        byte[] bytes = value.getBytes(Charsets.UTF_8);
        return prefix + Base64.encodeToString(bytes, flags);
    }
}
