/*
 * readString uses Intrinsics.checkNotNullParameter to reject a null context, then returns
 * context.getString for the resource id AppBlockContentData.c, checking that the result is
 * non-null before returning it.
 */
package ui.text;

import android.content.Context;

import app.navigation.AppBlockContentData;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class StringResourceReader {
    public final String readString(Context context) {
        Intrinsics.checkNotNullParameter(context, StringLookup.get(13114));
        String string = context.getString(AppBlockContentData.c);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }
}
