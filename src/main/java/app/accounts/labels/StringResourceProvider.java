/*
 * Resolves the account label text from Android resources through the given context; a null context
 * or a null result throws.
 */
package app.accounts.labels;

import android.content.Context;

import app.navigation.NavigationLabels;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class StringResourceProvider {
    public final String resolveLabel(Context context) {
        Intrinsics.checkNotNullParameter(context, StringLookup.lookup(14111));
        String string = context.getString(NavigationLabels.accountLabel);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }
}
