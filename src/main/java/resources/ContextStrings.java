/*
 * Reads the navigation title string from an Android Context. It rejects a null context and fails
 * if the lookup returns null, so callers always get a non-null title.
 */
package resources;

import android.content.Context;

import navigation.NavigationStrings;

import strings.StringLookup;

import kotlin.jvm.internal.Intrinsics;

public final class ContextStrings {
    public String resolve(Context context) {
        Intrinsics.checkNotNullParameter(context, StringLookup.lookup(2647));
        String title = context.getString(NavigationStrings.TITLE);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        return title;
    }
}
