/*
 * Assigns the given logger to the instance's public multilogger field.
 */
package app.dialog;

import logging.AnalyticsLogger;

public abstract class FragmentLoggerInjector {
    public static void injectLogger(BaseFragment2 instance, AnalyticsLogger logger) {
        instance.multilogger = logger;
    }
}
