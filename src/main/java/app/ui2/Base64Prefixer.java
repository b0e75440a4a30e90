package app.ui2;

import android.util.Base64;

import androidx.annotation.NonNull;

import app.auth.config.AccountsSettingsComponent;

import qh.d_2;

public abstract class Base64Prefixer {

    /**
     * The prefix is prepended outside the Base64 text. The flags go straight to
     * android.util.Base64.
     */
    public static String encodeWithPrefix(
            @NonNull String value,
            @NonNull AccountsSettingsComponent awsConfig,
            int flags) {
        String prefix = awsConfig.getPrefix();
        byte[] bytes = value.getBytes(d_2.b);
        return prefix + Base64.encodeToString(bytes, flags);
    }
}
