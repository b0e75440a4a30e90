/*
 * Binds an already inflated coordinator layout to typed references for its app bar, an included
 * toolbar and an Epoxy recycler list. The static bind method looks up the children one after
 * another. It builds the binding only when every child is present, and otherwise throws with the
 * resource name of the lookup that failed. Several public fields are aliases for the same view
 * object, so callers using different names share one instance.
 */
package ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import no.mivarex.eufemia.library.widget.EufemiaAppBarLayout;

import app.flow.screens.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class AppBarBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final EufemiaAppBarLayout appBar;
    public final ToolbarBinding headerInclude;
    /**
     * Holds the root view itself, the same object as rootView, because bind passes the cast root
     * for both arguments.
     */
    public final CoordinatorLayout coordinator;
    public final EpoxyRecyclerView recycler;
    /** The recycler, as AllTipsFragment names it. */
    public final EpoxyRecyclerView rvItemsList;
    /** The recycler and the toolbar, as the old vehicle loan details name them. */
    public final EpoxyRecyclerView recyclerView;
    /**
     * Same ToolbarBinding object as headerInclude, assigned from the same constructor argument.
     */
    public final ToolbarBinding topBar;
    /** The toolbar, as the mortgage calculator's about screen names it. */
    public final ToolbarBinding appToolbarLayout;

    private AppBarBinding(
            CoordinatorLayout rootViewArg,
            EufemiaAppBarLayout appBarArg,
            ToolbarBinding headerIncludeArg,
            CoordinatorLayout coordinatorArg,
            EpoxyRecyclerView recyclerArg) {
        this.rootView = rootViewArg;
        this.appBar = appBarArg;
        this.headerInclude = headerIncludeArg;
        this.coordinator = coordinatorArg;
        this.recycler = recyclerArg;
        this.rvItemsList = recyclerArg;
        this.recyclerView = recyclerArg;
        this.topBar = headerIncludeArg;
        this.appToolbarLayout = headerIncludeArg;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static AppBarBinding bind(View rootView) {
        // The id variable is overwritten before each lookup, so when the chain stops it still
        // holds the id whose lookup returned null.
        int id = ResourceIds.appBar;
        EufemiaAppBarLayout appBar = (EufemiaAppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = ResourceIds.headerInclude;
            View headerInclude = ViewBindings.findChildViewById(rootView, id);
            if (headerInclude != null) {
                // The toolbar include is bound as soon as it is found, before the recycler is
                // searched, so a failure inside ToolbarBinding.bind surfaces ahead of a missing
                // recycler.
                ToolbarBinding headerBinding = ToolbarBinding.bind(headerInclude);
                // The root is cast only after the app bar and toolbar are found; a root that is
                // not a CoordinatorLayout throws ClassCastException here instead of the
                // missing-view message.
                CoordinatorLayout coordinator = (CoordinatorLayout) rootView;
                id = ResourceIds.recycler;
                EpoxyRecyclerView recycler = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recycler != null) {
                    return new AppBarBinding(coordinator, appBar, headerBinding, coordinator, recycler);
                }
            }
        }
        // Reports the id of the first view that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.lookup(13791).concat(missingId));
    }
}
