package ui.text;

import ae.d_2;

import android.content.Context;

import fe.a_2;

public abstract class StringResourceResolver implements a_2 {
    /**
     * A null reader throws NullPointerException; a non-String result fails the cast.
     */
    public static String resolveString(StringResourceReader reader, Context context) {
        return (String) d_2.d(reader.readString(context));
    }
}
