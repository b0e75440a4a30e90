/*
 * Binds a ConstraintLayout root that holds one EufemiaTextView, exposing the root both through
 * getRoot and as the container field. The text view must be present, or bind throws.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.constants2.ViewIds;
import strings.StringLookup;

public final class ConstraintTextBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final EufemiaTextView text;

    private ConstraintTextBinding2(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
                                   @NonNull EufemiaTextView text) {
        this.root = rootView;
        this.container = container;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConstraintTextBinding2 bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root of another type fails with
        // ClassCastException before the text view is checked.
        ConstraintLayout container = (ConstraintLayout) rootView;

        int id = ViewIds.labelText;
        EufemiaTextView txt = ViewBindings.findChildViewById(rootView, id);
        // Null means no view below the root carries the label ID. The message then ends with that
        // ID's resource name.
        if (txt == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException(StringLookup.get(12887).concat(missingId));
        }

        return new ConstraintTextBinding2((ConstraintLayout) rootView, container, txt);
    }
}
