package modules;

import ae.d_2;
import android.content.Context;
import fe.a_2;

public abstract class SubtitleProvider implements a_2 {
    /**
     * Reads StringIds.subtitleResId through the given context on every call.
     */
    public static String provide(Context context) {
        return (String) d_2.d(StringResources.Companion.getSubtitle(context));
    }
}
