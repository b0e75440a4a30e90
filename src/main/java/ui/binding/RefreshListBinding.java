/*
 * Binds a layout whose root is a SwipeRefreshLayout to its app bar, a coordinator child, an
 * included toolbar, an included action-button block and two RecyclerViews. bind checks the six
 * children in order, binding each include through its own binding class as soon as it is found,
 * and casts the root last. Any missing child stops the chain, and bind throws a
 * NullPointerException naming that child's resource.
 */
package ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import no.mivarex.eufemia.library.widget.EufemiaAppBarLayout;

import app.flow.screens.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class RefreshListBinding implements ViewBinding {
    private final SwipeRefreshLayout rootView;
    public final EufemiaAppBarLayout appBar;
    /**
     * A child found by its own id, not the root; the root here is the swipe-refresh layout.
     */
    public final CoordinatorLayout coordinator;
    public final ToolbarBinding headerInclude;
    public final ActionButtonsBinding contentInclude;
    public final RecyclerView list;
    public final RecyclerView secondList;
    /**
     * Same object as rootView; both come from the single cast at the end of bind.
     */
    public final SwipeRefreshLayout refresh;

    private RefreshListBinding(
            SwipeRefreshLayout rootViewArg,
            EufemiaAppBarLayout appBarArg,
            CoordinatorLayout coordinatorArg,
            ToolbarBinding headerIncludeArg,
            ActionButtonsBinding contentIncludeArg,
            RecyclerView listArg,
            RecyclerView secondListArg,
            SwipeRefreshLayout refreshArg) {
        this.rootView = rootViewArg;
        this.appBar = appBarArg;
        this.coordinator = coordinatorArg;
        this.headerInclude = headerIncludeArg;
        this.contentInclude = contentIncludeArg;
        this.list = listArg;
        this.secondList = secondListArg;
        this.refresh = refreshArg;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    public static RefreshListBinding bind(View rootView) {
        int id = ResourceIds.appBar;
        EufemiaAppBarLayout appBar = (EufemiaAppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            id = ResourceIds.coordinator;
            CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
            if (coordinator != null) {
                // The toolbar include is looked up under ResourceIds.refreshHeaderInclude, not
                // ResourceIds.headerInclude, so the layout must give it that id.
                id = ResourceIds.refreshHeaderInclude;
                View headerInclude = ViewBindings.findChildViewById(rootView, id);
                if (headerInclude != null) {
                    ToolbarBinding headerBinding = ToolbarBinding.bind(headerInclude);
                    id = ResourceIds.contentInclude;
                    View contentInclude = ViewBindings.findChildViewById(rootView, id);
                    if (contentInclude != null) {
                        // Both includes are bound before the lists are searched, so failures
                        // inside ToolbarBinding.bind or ActionButtonsBinding.bind surface before a
                        // missing list is reported.
                        ActionButtonsBinding contentBinding = ActionButtonsBinding.bind(contentInclude);
                        id = ResourceIds.list;
                        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (list != null) {
                            id = ResourceIds.secondList;
                            RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (secondList != null) {
                                // The root is cast only after all six children are found; a root
                                // of another type throws ClassCastException here, not the
                                // missing-view message.
                                SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;
                                return new RefreshListBinding(refresh, appBar, coordinator, headerBinding, contentBinding, list, secondList, refresh);
                            }
                        }
                    }
                }
            }
        }
        // Reports the id of the first view that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.lookup(13500).concat(missingId));
    }
}
