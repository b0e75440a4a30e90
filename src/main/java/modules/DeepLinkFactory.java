/*
 * Returns a fixed main-activity deep link; the context is only null-checked and does not change
 * the result.
 */
package modules;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class DeepLinkFactory {
    public final String getMainActivityLink(Context context) {
        Intrinsics.checkNotNullParameter(context, StringLookup.get(201));
        return "app://bank.example/main-activity";
    }
}
