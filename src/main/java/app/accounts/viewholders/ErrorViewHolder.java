/*
 * Holder for the list's error row; it binds no data and only null-checks its view.
 */
package app.accounts.viewholders;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class ErrorViewHolder extends BaseViewHolder {
    public ErrorViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, StringLookup.lookup(7698));
    }
}
