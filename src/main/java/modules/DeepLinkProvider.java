package modules;

import ae.d_2;
import android.content.Context;
import fe.a_2;

public abstract class DeepLinkProvider implements a_2 {
    /**
     * Static form of getMainActivityLink; the result never depends on context.
     */
    public static String provide(DeepLinkFactory $this, Context context) {
        return (String) d_2.d($this.getMainActivityLink(context));
    }
}
