package com.adobe.marketing.mobile;

import android.app.Application;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Adobe Experience Platform mobile SDK (analytics and targeting), which cannot be
 * had here: it sends nothing anywhere. The settings are kept, registerExtensions calls its callback at once, and nothing is
 * configured remotely.
 */
public final class MobileCore {
    private static MobilePrivacyStatus privacyStatus = MobilePrivacyStatus.UNKNOWN;

    private MobileCore() {
    }

    public static void setApplication(Application application) {
    }

    public static void setLogLevel(LoggingMode mode) {
    }

    public static void setPrivacyStatus(MobilePrivacyStatus status) {
        privacyStatus = status;
    }

    public static MobilePrivacyStatus getPrivacyStatus() {
        return privacyStatus;
    }

    public static void registerExtensions(List<Class<? extends Extension>> extensions, AdobeCallback<Object> completionCallback) {
        if (completionCallback != null) {
            completionCallback.call(null);
        }
    }

    public static void configureWithAppID(String appId) {
    }

    public static void updateConfiguration(Map<String, ?> configMap) {
    }
}
