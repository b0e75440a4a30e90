/*
 * Holder for the list's header row; it binds no data and only null-checks its view.
 */
package app.accounts.viewholders;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class HeaderViewHolder extends BaseViewHolder {
    public HeaderViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, StringLookup.lookup(6681));
    }
}
