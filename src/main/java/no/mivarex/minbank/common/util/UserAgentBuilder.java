/*
 * Builds the app's User-Agent text from the app name and version plus facts about the device:
 * maker and model in lower case, API level, phone or tablet, and screen density. deviceName avoids
 * repeating the maker when the model already contains it.
 */
package no.mivarex.minbank.common.util;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import strings.StringLookup;

/**
 * Builds a user agent string for the app.
 */
public final class UserAgentBuilder {
    public static final UserAgentBuilder INSTANCE = new UserAgentBuilder();

    public final String buildUserAgent(Context context, String appName, String appVersion) {
        Intrinsics.checkNotNullParameter(context, StringLookup.get(8722));
        Intrinsics.checkNotNullParameter(appName, "appName");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        String deviceName = deviceName();
        // SDK_INT is the API level number, e.g. 34, not a release name.
        String androidVersion = "Android " + Build.VERSION.SDK_INT;
        // When the boolean resource IntResIds.code is true, the device is labelled "tablet". The
        // full result looks like "MyApp/1.2 (maker phone 5; Android 34; mobile; Scale/2.75)".
        String deviceType = context.getResources().getBoolean(IntResIds.code) ? "tablet" : "mobile";
        String scale = "Scale/" + context.getResources().getDisplayMetrics().density;
        return appName + "/" + appVersion + " (" + deviceName + "; " + androidVersion + "; " + deviceType + "; " + scale + ")";
    }

    public final String deviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        Intrinsics.checkNotNull(model);
        Intrinsics.checkNotNull(manufacturer);
        String result;
        // The containment test is case-sensitive. Model "Maker Phone 5" with maker "Maker" gives
        // "maker phone 5", but with maker "maker" it gives "maker maker phone 5".
        if (StringsKt.contains(model, manufacturer, false)) {
            Locale ENGLISH = Locale.ENGLISH;
            Intrinsics.checkNotNullExpressionValue(ENGLISH, "ENGLISH");
            // Lower-casing with Locale.ENGLISH avoids locale-specific rules such as the Turkish
            // dotless i.
            result = model.toLowerCase(ENGLISH);
            Intrinsics.checkNotNullExpressionValue(result, "this as java.lang.String).toLowerCase(locale)");
            return result;
        } else {
            result = manufacturer + " " + model;
            Locale ENGLISH = Locale.ENGLISH;
            Intrinsics.checkNotNullExpressionValue(ENGLISH, "ENGLISH");
            result = result.toLowerCase(ENGLISH);
            Intrinsics.checkNotNullExpressionValue(result, "this as java.lang.String).toLowerCase(locale)");
            return result;
        }
    }

    private UserAgentBuilder() {
    }
}
