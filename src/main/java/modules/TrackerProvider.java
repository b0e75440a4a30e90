/*
 * Static provider that forwards the logger hub, shared preferences and both loggers to
 * TrackerModule.provideEventTracker and, through Dagger's provides check, throws if the returned
 * logger is null.
 */
package modules;

import dagger.internal.Preconditions;
import android.content.SharedPreferences;
import app.logging.ClientLogger;
import dagger.internal.Factory;
import logging.AnalyticsLogger;
import logging.LoggerHub;
import analytics.AdobeAnalyticsLogger;

public abstract class TrackerProvider implements Factory {
    public static AnalyticsLogger provide(TrackerModule $this, LoggerHub tracker, SharedPreferences sharedPreferences, ClientLogger clientLoggerLogger, AdobeAnalyticsLogger adobeLogger) {
        return Preconditions.checkNotNullFromProvides($this.provideEventTracker(tracker, sharedPreferences, clientLoggerLogger, adobeLogger));
    }
}
