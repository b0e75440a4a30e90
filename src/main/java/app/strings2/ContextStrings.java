/*
 * Resolves the text resource whose id is held in AppBlockContentData.textResId through the given
 * Context, so the text follows that Context's resources. Both the context argument and the
 * returned string are checked for null.
 */
package app.strings2;

import android.content.Context;

import app.navigation.AppBlockContentData;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class ContextStrings {
    public final String resourceString(Context context) {
        Intrinsics.checkNotNullParameter(context, StringLookup.get(5437));
        String string = context.getString(AppBlockContentData.textResId);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }
}
