package modules;

import ae.d_2;
import android.content.Context;
import fe.a_2;

public abstract class ButtonTextProvider implements a_2 {
    /**
     * Reads StringIds.buttonTextResId through the companion, needing no module instance.
     */
    public static String provide(Context context) {
        return (String) d_2.d(StringResources.Companion.getButtonText(context));
    }
}
