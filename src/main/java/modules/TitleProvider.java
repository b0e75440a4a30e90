package modules;

import ae.d_2;
import android.content.Context;
import fe.a_2;

public abstract class TitleProvider implements a_2 {
    /**
     * Static form of getTitle; it uses the companion, so no module instance is needed.
     */
    public static String provide(Context context) {
        return (String) d_2.d(StringResources.Companion.getTitle(context));
    }
}
