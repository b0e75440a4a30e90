/*
 * Binds the single RecyclerView child of a ConstraintLayout root. bind fails at once with the
 * child's resource name if it is absent, and casts the root only after the child is found.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

import app.constants2.ViewIds;

public final class RecyclerBinding implements ViewBinding {
    @NonNull private final ConstraintLayout root;

    @NonNull public final RecyclerView recyclerView;

    private RecyclerBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static RecyclerBinding bind(@NonNull View rootView) {
        int id = ViewIds.inner_recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        // With only one lookup, id always names inner_recycler_view when this branch runs.
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException(StringLookup.get(10914).concat(missingId));
        }
        // A root that is not a ConstraintLayout throws ClassCastException here, after the child
        // has been found.
        return new RecyclerBinding((ConstraintLayout) rootView, recyclerView);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
