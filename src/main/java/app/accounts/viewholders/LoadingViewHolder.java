/*
 * Holder for the list's loading row; it binds no data and only null-checks its view.
 */
package app.accounts.viewholders;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class LoadingViewHolder extends BaseViewHolder {
    public LoadingViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, StringLookup.lookup(7712));
    }
}
