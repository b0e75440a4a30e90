package modules;

import ae.d_2;
import android.content.Context;
import fe.a_2;

public abstract class DescriptionProvider implements a_2 {
    /**
     * Static form of getDescription; the text resolves against the passed context's resources.
     */
    public static String provide(Context context) {
        return (String) d_2.d(StringResources.Companion.getDescription(context));
    }
}
