package app.title;

import ae.d_2;

import android.content.Context;

public abstract class TitleResolver implements fe.a_2 {
    // Returns the title supplied by the given provider, checked for null.
    public static String resolveTitle(TitleProvider titleProvider, Context context) {
        // A ClassCastException follows if d_2.d returns something other than a String.
        return (String) d_2.d(titleProvider.getTitle(context));
    }
}
