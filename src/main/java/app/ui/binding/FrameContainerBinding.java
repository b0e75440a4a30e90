/*
 * Binds a FrameLayout root whose child, found by the checkboxList id, is itself bound through
 * CheckboxListBinding.bind, so callers get the outer frame and the nested binding together.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import app.constants2.ViewIds;
import androidx.viewbinding.ViewBindings;
import strings.StringLookup;

public final class FrameContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final CheckboxListBinding inner;

    private FrameContainerBinding(@NonNull FrameLayout root,
            @NonNull FrameLayout container, @NonNull CheckboxListBinding inner) {
        this.root = root;
        this.container = container;
        this.inner = inner;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FrameContainerBinding bind(@NonNull View rootView) {
        // The cast comes first, so a root of another type throws a ClassCastException before the
        // child is looked up.
        FrameLayout container = (FrameLayout) rootView;

        int id = ViewIds.checkboxList;
        View checkboxList = ViewBindings.findChildViewById(rootView, id);
        if (checkboxList == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException(StringLookup.lookup(12019).concat(missingId));
        }
        // The nested binding is built only after the child is found. Any exception it throws is
        // not caught here and passes straight to the caller.
        CheckboxListBinding inner = CheckboxListBinding.bind(checkboxList);
        return new FrameContainerBinding(container, container, inner);
    }

}
