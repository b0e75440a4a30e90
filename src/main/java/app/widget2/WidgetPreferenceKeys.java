/*
 * Returns the widget preference key, read from the shared string lookup table.
 */
package app.widget2;

import strings.StringLookup;

public abstract class WidgetPreferenceKeys {

    public static String getPreferenceKey() {
        return StringLookup.a(13102);
    }

}
