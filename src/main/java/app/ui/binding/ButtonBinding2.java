/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes its one EufemiaButton
 * child. bind resolves the button once and stores it in final fields, so callers pass the already
 * inflated root view to bind and then read button or getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.constants2.ViewIds;
import strings.StringLookup;

public final class ButtonBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final EufemiaButton button;

    private ButtonBinding2(@NonNull ConstraintLayout rootView, @NonNull EufemiaButton buttonArg) {
        this.root = rootView;
        this.button = buttonArg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ButtonBinding2 bind(@NonNull View rootView) {
        int id = ViewIds.actionButton;
        // ViewBindings.findChildViewById searches the views below rootView and returns null when
        // none carries this ID.
        EufemiaButton btn = ViewBindings.findChildViewById(rootView, id);
        // On null, the resource name of this ID is appended to the looked-up message, so the
        // exception names the missing view.
        if (btn == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException(StringLookup.get(7017).concat(missingId));
        }

        // The root is cast only after the button is found, so a root of another type fails here
        // with ClassCastException.
        return new ButtonBinding2((ConstraintLayout) rootView, btn);
    }
}
