/*
 * Binds a ConstraintLayout list screen made of an included header, a frame, a list and a footer
 * view. bind wraps the header include in a ToolbarBinding, then checks the frame, list and footer
 * in order, throwing with the name of the first one missing. The constructor also copies the
 * header binding and the list into the toolbar and rvProfile fields, so each pair refers to one
 * object.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.flow.screens.ResourceIds;

import strings.StringLookup;

public final class ListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ToolbarBinding headerBinding;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    @NonNull
    public final View footer;

    /** The profile screen's names for the app bar and the list. */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final EpoxyRecyclerView rvProfile;

    private ListBinding(@NonNull ConstraintLayout root, @NonNull ToolbarBinding headerBinding,
            @NonNull ConstraintLayout container, @NonNull FrameLayout frame,
            @NonNull EpoxyRecyclerView recyclerView, @NonNull View footer) {
        this.root = root;
        this.headerBinding = headerBinding;
        this.container = container;
        this.frame = frame;
        this.recyclerView = recyclerView;
        this.footer = footer;
        // These are aliases, not new lookups: toolbar and headerBinding, and rvProfile and
        // recyclerView, hold the same references, so a change made through one name is seen
        // through the other.
        this.toolbar = headerBinding;
        this.rvProfile = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ListBinding bind(@NonNull View rootView) {
        int id;
        id = ResourceIds.app_bar;
        View headerBinding = ViewBindings.findChildViewById(rootView, id);
        if (headerBinding != null) {
            // The header's binding is built before the frame, list and footer are checked, so
            // whatever ToolbarBinding.bind does happens even when a later lookup fails.
            ToolbarBinding binding = ToolbarBinding.bind(headerBinding);
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = ResourceIds.list_frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame != null) {

                id = ResourceIds.epoxy_list;
                EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = ResourceIds.list_footer;
                    // Typed as plain View; a view of any class carrying this id passes.
                    View footer = ViewBindings.findChildViewById(rootView, id);
                    if (footer != null) {
                        return new ListBinding((ConstraintLayout) rootView, binding, container,
                                frame, recyclerView, footer);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.lookup(0x3a70).concat(missingId));
    }
}
