package app.widget2;

import ymdzg.ah_2;

public abstract class WidgetPreferenceKeys {

    /**
     * Returns the same lookup on every call, so all callers share one key.
     */
    public static String getPreferenceKey() {
        return ah_2.a(13102);
    }

}
