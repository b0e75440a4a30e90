/*
 * Reads the StringIds.titleRes string from the given Context, with Kotlin null checks on both the
 * context argument and the returned string.
 */
package app.title;

import android.content.Context;

import app.constants2.StringIds;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class TitleProvider {
    public String getTitle(Context context) {
        Intrinsics.checkNotNullParameter(context, StringLookup.get(979));
        String string = context.getString(StringIds.titleRes);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }
}
