/*
 * Binds a ShimmerLayout root holding a LinearLayout list; the root is exposed both by getRoot and
 * as the shimmer field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import io.supercharge.shimmerlayout.ShimmerLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.constants2.ViewIds;
import strings.StringLookup;

public final class ShimmerListBinding implements ViewBinding {
    @NonNull
    private final ShimmerLayout root;

    @NonNull
    public final LinearLayout list;

    @NonNull
    public final ShimmerLayout shimmer;

    private ShimmerListBinding(@NonNull ShimmerLayout rootView, @NonNull LinearLayout list,
                               @NonNull ShimmerLayout shimmer) {
        this.root = rootView;
        this.list = list;
        this.shimmer = shimmer;
    }

    @Override
    @NonNull
    public ShimmerLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShimmerListBinding bind(@NonNull View rootView) {
        int id = ViewIds.itemList;
        LinearLayout list = ViewBindings.findChildViewById(rootView, id);
        // The list is required. A null result throws, with the list's resource name appended to
        // the looked-up message.
        if (list == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException(StringLookup.get(14325).concat(missingId));
        }

        // Cast after the lookup, so a missing list is reported before a wrong root type would be.
        ShimmerLayout shimmerArg = (ShimmerLayout) rootView;

        return new ShimmerListBinding((ShimmerLayout) rootView, list, shimmerArg);
    }
}
