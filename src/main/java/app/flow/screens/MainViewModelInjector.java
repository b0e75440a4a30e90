/*
 * Assigns the AnalyticsLogger to a BaseBottomSheetFragment's multilogger field, with no null
 * check.
 */
package app.flow.screens;

import logging.AnalyticsLogger;

public abstract class MainViewModelInjector {
    public static void injectKeyStore(BaseBottomSheetFragment fragment, AnalyticsLogger analyticsLogger) {
        fragment.multilogger = analyticsLogger;
    }
}
