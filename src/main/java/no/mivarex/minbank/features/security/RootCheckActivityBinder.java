/*
 * Assigns the given AnalyticsLogger to the activity's multilogger field and does nothing else.
 */
package no.mivarex.minbank.features.security;

import logging.AnalyticsLogger;

public abstract class RootCheckActivityBinder {

    public static void bindDependency(RootCheckActivity activity, AnalyticsLogger analyticsLogger) {
        activity.multilogger = analyticsLogger;
    }
}
