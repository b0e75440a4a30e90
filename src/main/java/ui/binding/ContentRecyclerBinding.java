/*
 * Binds a ConstraintLayout root to an included button row and an Epoxy recycler. bind finds the
 * include, binds it through ButtonRowBinding.bind and then finds the recycler. If either is
 * absent, it throws with the missing view's resource name.
 */
package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.flow.screens.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class ContentRecyclerBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ButtonRowBinding headerInclude;
    /**
     * Same object as rootView; both come from the single cast of the root in bind.
     */
    public final ConstraintLayout contentLayout;
    public final EpoxyRecyclerView recycler;

    private ContentRecyclerBinding(
            ConstraintLayout rootViewArg,
            ButtonRowBinding headerIncludeArg,
            ConstraintLayout contentLayoutArg,
            EpoxyRecyclerView recyclerArg) {
        this.rootView = rootViewArg;
        this.headerInclude = headerIncludeArg;
        this.contentLayout = contentLayoutArg;
        this.recycler = recyclerArg;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ContentRecyclerBinding bind(View rootView) {
        int id = ResourceIds.buttonRowInclude;
        View headerInclude = ViewBindings.findChildViewById(rootView, id);
        if (headerInclude != null) {
            // The include is bound before the recycler is looked up, so a failure inside
            // ButtonRowBinding.bind shows up before a missing recycler is reported.
            ButtonRowBinding headerBinding = ButtonRowBinding.bind(headerInclude);
            // The cast happens once the include is found; a root of another type throws
            // ClassCastException here rather than the missing-view message.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = ResourceIds.contentRecycler;
            EpoxyRecyclerView recycler = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recycler != null) {
                return new ContentRecyclerBinding(contentLayout, headerBinding, contentLayout, recycler);
            }
        }
        // Reports the id of the first view that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.lookup(13520).concat(missingId));
    }
}
