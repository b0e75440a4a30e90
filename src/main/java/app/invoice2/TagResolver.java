package app.invoice2;

import ae.d_2;

import fe.a_2;

public abstract class TagResolver implements a_2 {
    /**
     * The cast throws ClassCastException if d_2.d returns anything other than a String.
     */
    public static String provideTag() {
        return (String) d_2.d(TagProvider.tag());
    }
}
