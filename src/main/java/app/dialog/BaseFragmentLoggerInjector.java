/*
 * Sets the fragment's public multilogger field, which getMultilogger and screen logging then read.
 */
package app.dialog;

import logging.AnalyticsLogger;

public abstract class BaseFragmentLoggerInjector {
    public static void injectLogger(BaseFragment instance, AnalyticsLogger logger) {
        instance.multilogger = logger;
    }
}
