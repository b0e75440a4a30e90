/*
 * Dagger module that builds the app's AnalyticsLogger: a MultiLogger over the logger hub and
 * shared preferences, whose config is reset with a function that registers the analytics logger
 * and the client logger on the hub.
 */
package modules;

import android.content.SharedPreferences;

import app.logging.ClientLogger;
import logging.AnalyticsLogger;
import logging.LoggerHub;
import logging.MultiLogger;
import analytics.AdobeAnalyticsLogger;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class TrackerModule {
    public final AnalyticsLogger provideEventTracker(LoggerHub tracker, SharedPreferences sharedPreferences, ClientLogger clientLoggerLogger, AdobeAnalyticsLogger adobeLogger) {
        Intrinsics.checkNotNullParameter(tracker, StringLookup.get(220));
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(clientLoggerLogger, "clientLoggerLogger");
        Intrinsics.checkNotNullParameter(adobeLogger, "adobeLogger");
        MultiLogger multiLoggerTracker = new MultiLogger(tracker, sharedPreferences);
        // The configurator is passed as a function rather than run here; when it runs is up to
        // MultiLogger.
        multiLoggerTracker.resetConfig(new LoggingConfigurator(adobeLogger, clientLoggerLogger));
        return multiLoggerTracker;
    }
}
