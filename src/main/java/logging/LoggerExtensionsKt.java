/*
 * Static helpers that wrap screen names, event names or event fields into LogEntry objects and
 * pass them to an AnalyticsLogger's log method. The defaults variant clears chosen arguments
 * through a bit mask and then calls the five-argument logAnalyticEvent, so every path ends in a
 * single log call.
 */
package logging;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import no.mivarex.common.data.dto.multilogger.LogEntry;

import strings.StringLookup;

public abstract class LoggerExtensionsKt {
    public static final void log(AnalyticsLogger analyticsLogger, LogEntry logEntry) {
        // Same as calling log on the logger directly; the helper only adds null checks on both
        // arguments.
        Intrinsics.checkNotNullParameter(analyticsLogger, StringLookup.get(8080));
        Intrinsics.checkNotNullParameter(logEntry, "logEntry");
        analyticsLogger.log(logEntry);
    }

    public static final void logAnalyticEvent(AnalyticsLogger analyticsLogger, LogEntry.AnalyticEvent.EventType eventType, LogEntry.AnalyticEvent.EventAction eventAction, String primaryText, String secondaryText, Map map) {
        // Only the logger is null-checked; type, action, texts and map may each be null and go
        // straight into the AnalyticEvent.
        Intrinsics.checkNotNullParameter(analyticsLogger, "<this>");
        analyticsLogger.log(new LogEntry.AnalyticEvent(eventType, eventAction, primaryText, secondaryText, map));
    }

    public static final void logScreen(AnalyticsLogger analyticsLogger, String screenName) {
        Intrinsics.checkNotNullParameter(analyticsLogger, "<this>");
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        // A new Screen entry is built from the name alone on every call.
        analyticsLogger.log(new LogEntry.Screen(screenName));
    }

    /** An analytic event named by eventName alone (no type, action or second text). */
    public static final void logEvent(AnalyticsLogger analyticsLogger, String eventName) {
        Intrinsics.checkNotNullParameter(analyticsLogger, "<this>");
        analyticsLogger.log(new LogEntry.AnalyticEvent(null, null, eventName, null, null));
    }

    // Each set bit in the mask replaces the matching argument with null.
    /** The name some Java callers give {@link #logAnalyticEvent$default}. */
    public static void logAnalyticEvent(AnalyticsLogger analyticsLogger, LogEntry.AnalyticEvent.EventType eventType, LogEntry.AnalyticEvent.EventAction eventAction, String primaryText, String secondaryText, Map map, int defaultsMask, Object marker) {
        // Forwards all eight arguments unchanged, so both names behave the same.
        logAnalyticEvent$default(analyticsLogger, eventType, eventAction, primaryText, secondaryText, map, defaultsMask, marker);
    }

    /**
     * Bit values: 1 type, 2 action, 4 primary text, 8 secondary text, 16 map; marker is not read.
     */
    public static void logAnalyticEvent$default(AnalyticsLogger analyticsLogger, LogEntry.AnalyticEvent.EventType eventType, LogEntry.AnalyticEvent.EventAction eventAction, String primaryText, String secondaryText, Map map, int defaultsMask, Object marker) {
        if ((defaultsMask & 1) != 0) {
            eventType = null;
        }
        LogEntry.AnalyticEvent.EventType resolvedType = eventType;
        if ((defaultsMask & 2) != 0) {
            eventAction = null;
        }
        LogEntry.AnalyticEvent.EventAction resolvedAction = eventAction;
        if ((defaultsMask & 4) != 0) {
            primaryText = null;
        }
        String resolvedPrimaryText = primaryText;
        if ((defaultsMask & 8) != 0) {
            secondaryText = null;
        }
        String resolvedSecondaryText = secondaryText;
        if ((defaultsMask & 16) != 0) {
            map = null;
        }
        // Example: mask 6 (2 + 4) clears the action and primary text, so the entry carries only
        // type, secondary text and map.
        logAnalyticEvent(analyticsLogger, resolvedType, resolvedAction, resolvedPrimaryText, resolvedSecondaryText, map);
    }
}
