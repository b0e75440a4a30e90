package modules;

import ae.d_2;
import android.content.SharedPreferences;
import app.logging.ClientLogger;
import fe.a_2;
import logging.AnalyticsLogger;
import logging.LoggerHub;
import analytics.AdobeAnalyticsLogger;

public abstract class TrackerProvider implements a_2 {
    /**
     * Static form of provideEventTracker; each call wraps tracker in a new MultiLogger with both
     * loggers added.
     */
    public static AnalyticsLogger provide(TrackerModule $this, LoggerHub tracker, SharedPreferences sharedPreferences, ClientLogger clientLoggerLogger, AdobeAnalyticsLogger adobeLogger) {
        return (AnalyticsLogger) d_2.d($this.provideEventTracker(tracker, sharedPreferences, clientLoggerLogger, adobeLogger));
    }
}
