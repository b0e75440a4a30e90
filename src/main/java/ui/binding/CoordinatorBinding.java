/*
 * Binds a CoordinatorLayout screen built from two included layouts, a header and a body, plus a
 * list and a refresh layout. bind finds each include's root view by id and delegates to that
 * layout's own binding class, so the result nests AppBarBinding2 and ActionButtonsBinding inside
 * this one. Lookups run in the order header, body, list, refresh layout, and the first that is
 * absent ends the chain with an exception naming it.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.flow.screens.ResourceIds;

import strings.StringLookup;

public final class CoordinatorBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final AppBarBinding2 headerBinding;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ActionButtonsBinding bodyBinding;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    private CoordinatorBinding(@NonNull CoordinatorLayout root, @NonNull AppBarBinding2 headerBinding,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull ActionButtonsBinding bodyBinding,
            @NonNull EpoxyRecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.headerBinding = headerBinding;
        this.coordinatorLayout = coordinatorLayout;
        this.bodyBinding = bodyBinding;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static CoordinatorBinding bind(@NonNull View rootView) {
        int id;
        id = ResourceIds.header;
        View headerBinding = ViewBindings.findChildViewById(rootView, id);
        if (headerBinding != null) {
            // The header's own binding is built here, before the body and list are checked, so any
            // failure inside AppBarBinding2.bind surfaces ahead of them.
            AppBarBinding2 binding2 = AppBarBinding2.bind(headerBinding);
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = ResourceIds.body;
            View bodyBinding = ViewBindings.findChildViewById(rootView, id);
            if (bodyBinding != null) {
                ActionButtonsBinding buttonBinding = ActionButtonsBinding.bind(bodyBinding);

                id = ResourceIds.epoxy_recycler_view;
                EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = ResourceIds.refresh_layout;
                    // The refresh layout is a descendant of the root here, not the root itself,
                    // unlike the coordinatorLayout field, which is the root cast.
                    SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
                    if (refreshLayout != null) {
                        return new CoordinatorBinding((CoordinatorLayout) rootView, binding2,
                                coordinatorLayout, buttonBinding, recyclerView, refreshLayout);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.lookup(0x3b20).concat(missingId));
    }
}
