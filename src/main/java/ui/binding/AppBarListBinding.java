/*
 * Binds a screen whose root is a CoordinatorLayout holding an app bar and a RecyclerView, so
 * callers get typed references instead of repeated findViewById calls. The static bind method
 * looks up each required child, then hands them to the private constructor. getRoot returns the
 * same root object that is also exposed as coordinatorLayout. A missing child makes bind throw
 * instead of returning a partial binding.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mivarex.eufemia.library.widget.EufemiaAppBarLayout;

import app.flow.screens.ResourceIds;

import strings.StringLookup;

public final class AppBarListBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final EufemiaAppBarLayout appBar;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final RecyclerView recyclerView;

    private AppBarListBinding(@NonNull CoordinatorLayout root, @NonNull EufemiaAppBarLayout appBar,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.appBar = appBar;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static AppBarListBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a failed check the thrown message names
        // the first view that could not be found. For example, if the app bar exists but the list
        // does not, id still equals recycler_view when the throw runs.
        int id;
        id = ResourceIds.app_bar_layout;
        EufemiaAppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
            id = ResourceIds.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                return new AppBarListBinding((CoordinatorLayout) rootView, appBar,
                        coordinatorLayout, recyclerView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.lookup(0x35ea).concat(missingId));
    }
}
