package linkitems;

import fe.a_2;

/**
 * The resolved value is cast to String; a non-String result throws ClassCastException.
 */
public abstract class LinkKeyResolver implements a_2 {
    public static String resolveLinkKey() {
        return (String) ae.d_2.d(LinkKeys.getLinkKey());
    }
}
