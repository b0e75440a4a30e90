/*
 * Looks up a button and two text views under a ConstraintLayout root and holds them in final
 * fields for callers. bind checks them in the order button, first text, second text. It throws a
 * NullPointerException carrying the resource name of the first one that is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.constants2.ViewIds;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import strings.StringLookup;

public final class ButtonTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EufemiaButton button;

    /**
     * Same object as the private root; bind casts the root instead of searching for it.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final EufemiaTextView textOne;

    @NonNull
    public final EufemiaTextView textTwo;

    private ButtonTextBinding(@NonNull ConstraintLayout rootView,
                              @NonNull EufemiaButton button, @NonNull ConstraintLayout layout,
                              @NonNull EufemiaTextView textOne, @NonNull EufemiaTextView textTwo) {
        this.rootView = rootView;
        this.button = button;
        this.layout = layout;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonTextBinding bind(@NonNull View rootView) {
        // Keeps the id of the lookup in progress; a null result leaves the block with id still
        // set, so the error names that child.
        int id;
        missingId:
        {
            id = ViewIds.button;
            EufemiaButton button = ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                ConstraintLayout layout = (ConstraintLayout) rootView;

                id = ViewIds.buttonTextOne;
                EufemiaTextView textOne = ViewBindings.findChildViewById(rootView, id);
                if (textOne != null) {
                    id = ViewIds.buttonTextTwo;
                    EufemiaTextView textTwo = ViewBindings.findChildViewById(rootView, id);
                    if (textTwo != null) {
                        return new ButtonTextBinding((ConstraintLayout) rootView, button, layout,
                                textOne, textTwo);
                    }
                }
            }
        }
        // getResourceName turns the failing id into its full resource name, and throws
        // Resources.NotFoundException if the id is not a resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(7038).concat(missingId));
    }
}
