/*
 * Binds a CoordinatorLayout root to its app bar and an Epoxy recycler list. bind checks the app
 * bar, casts the root and then checks the list. If either child is absent, it throws with the
 * missing view's resource name.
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

public final class RecyclerAppBarBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final EufemiaAppBarLayout appBar;
    /**
     * Same object as rootView; both are set from the one cast root.
     */
    public final CoordinatorLayout content;
    public final EpoxyRecyclerView list;

    private RecyclerAppBarBinding(
            CoordinatorLayout rootViewArg,
            EufemiaAppBarLayout appBarArg,
            CoordinatorLayout contentArg,
            EpoxyRecyclerView listArg) {
        this.rootView = rootViewArg;
        this.appBar = appBarArg;
        this.content = contentArg;
        this.list = listArg;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static RecyclerAppBarBinding bind(View rootView) {
        int id = ResourceIds.appBar;
        EufemiaAppBarLayout appBar = (EufemiaAppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBar != null) {
            // The cast runs only once the app bar is found; a root of another type throws
            // ClassCastException here instead of the missing-view message.
            CoordinatorLayout content = (CoordinatorLayout) rootView;
            id = ResourceIds.recyclerAppBarList;
            EpoxyRecyclerView list = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (list != null) {
                // content is passed twice, filling both the root field and the content field.
                return new RecyclerAppBarBinding(content, appBar, content, list);
            }
        }
        // Reports the id of the first view that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.lookup(13294).concat(missingId));
    }
}
