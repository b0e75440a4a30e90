package modules;

import ae.d_2;
import android.content.Context;
import fe.a_2;

public abstract class ErrorMessageProvider implements a_2 {
    /**
     * Reads StringIds.errorMessageResId through the companion; the context decides the locale.
     */
    public static String provide(Context context) {
        return (String) d_2.d(StringResources.Companion.getErrorMessage(context));
    }
}
