/*
 * Binds a LinearLayout child inside a FrameLayout root and exposes the root twice, as root and as
 * container. There is only one lookup, so a missing child fails at once with that child's name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

import app.constants2.ViewIds;

public final class FrameContentBinding implements ViewBinding {
    @NonNull private final FrameLayout root;

    @NonNull public final LinearLayout content;
    @NonNull public final FrameLayout container;

    private FrameContentBinding(@NonNull FrameLayout root, @NonNull LinearLayout content, @NonNull FrameLayout container) {
        this.root = root;
        this.content = content;
        this.container = container;
    }

    @NonNull
    public static FrameContentBinding bind(@NonNull View rootView) {
        // ViewBindings searches below rootView, so a root that itself carries this id does not
        // count as a match.
        int id = ViewIds.content;
        LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
            String missingId = rootView.getResources().getResourceName(id);
            // The message is the StringLookup text for this key followed by the resource name of
            // content.
            throw new NullPointerException(StringLookup.get(6899).concat(missingId));
        }
        // The root is cast only after the child is found, and the same reference goes into both
        // root and container.
        FrameLayout container = (FrameLayout) rootView;
        return new FrameContentBinding(container, content, container);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
