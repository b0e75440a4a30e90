/*
 * Builds a multi-line support text from privacy and crash preferences, the app version, the OS
 * level, the device id and the locale. Each field is placed into its own format resource. The
 * block begins with two newlines, each field ends with one, and the footer is followed by two
 * more.
 */
package app.ui2;

import android.content.SharedPreferences;
import android.os.Build;

import androidx.annotation.NonNull;

import java.util.Locale;

import no.mivarex.minbank.common.util.DeviceInfo;

import app.constants2.SlotConstants;
import app.resources.ResourceProvider;

public final class DebugInfoBuilder {

    public static final DebugInfoBuilder INSTANCE = new DebugInfoBuilder();

    private DebugInfoBuilder() {}

    public final String buildSupportInfo(
            @NonNull ResourceProvider resourceProvider,
            @NonNull String versionName,
            @NonNull SharedPreferences sharedPreferences
    ) {
        // Defaults to true when the analytics preference was never set, and is shown as the text
        // "true" or "false".
        String analytics = String.valueOf(
                sharedPreferences.getBoolean("preference_key_privacy_analytics", true));
        String crashId = sharedPreferences.getString("preference_key_crash_id", "");
        // Replaces a null crash id with an empty string, so the format never receives null.
        if (crashId == null) {
            crashId = "";
        }
        String deviceId = DeviceInfo.INSTANCE.getDeviceId();
        // Reports only the API level, for example "Android 33", not a release name.
        String androidVersion = "Android " + Build.VERSION.SDK_INT;
        // Display name of the default locale, shown in that same locale, for example "English
        // (United States)".
        String locale = String.valueOf(Locale.getDefault().getDisplayName());

        StringBuilder sb = new StringBuilder();
        sb.append("\n\n").append(resourceProvider.getString2(SlotConstants.supportInfoHeader)).append("\n");
        sb.append(resourceProvider.getFormattedString(SlotConstants.supportInfoAnalytics, analytics)).append("\n");
        sb.append(resourceProvider.getFormattedString(SlotConstants.supportInfoCrashId, crashId)).append("\n");
        sb.append(resourceProvider.getFormattedString(SlotConstants.supportInfoVersion, versionName)).append("\n");
        sb.append(resourceProvider.getFormattedString(SlotConstants.supportInfoOsVersion, androidVersion)).append("\n");
        sb.append(resourceProvider.getFormattedString(SlotConstants.supportInfoDevice, deviceId)).append("\n");
        sb.append(resourceProvider.getFormattedString(SlotConstants.supportInfoLocale, locale)).append("\n");
        sb.append(resourceProvider.getString2(SlotConstants.supportInfoFooter)).append("\n\n");
        return sb.toString();
    }
}
