/*
 * Common base for the account list's view holders; it passes the item view to
 * RecyclerView.ViewHolder and null-checks it.
 */
package app.accounts.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, StringLookup.lookup(6696));
    }
}
