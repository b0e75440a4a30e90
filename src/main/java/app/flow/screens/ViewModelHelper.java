/*
 * Static helper that writes the given analytics logger into a fragment's multilogger field.
 */
package app.flow.screens;

import logging.AnalyticsLogger;

public abstract class ViewModelHelper {
    public static void setState(BaseToolbarFragment viewModelHelper, AnalyticsLogger state) {
        viewModelHelper.multilogger = state;
    }
}
