/*
 * Looks up a button, an image and two text views under a ConstraintLayout root and holds them in
 * final fields, so callers reach them without searching again. The static bind method is the only
 * way to build an instance. It checks the children one by one in a fixed order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.constants2.ViewIds;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import strings.StringLookup;

public final class ButtonImageTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EufemiaButton button;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final EufemiaTextView textOne;

    @NonNull
    public final EufemiaTextView textTwo;

    private ButtonImageTextBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull EufemiaButton button,
                                   @NonNull ConstraintLayout layout, @NonNull ImageView icon,
                                   @NonNull EufemiaTextView textOne,
                                   @NonNull EufemiaTextView textTwo) {
        this.rootView = rootView;
        this.button = button;
        this.layout = layout;
        this.icon = icon;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonImageTextBinding bind(@NonNull View rootView) {
        // Tracks the id under search, so when a lookup returns null and control falls out of the
        // block, the message names that child; for example, with no icon, id is still
        // ViewIds.actionIcon.
        int id;
        missingId:
        {
            id = ViewIds.actionButton;
            EufemiaButton button = ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                // This cast runs only after the button is found, so a root of another type throws
                // ClassCastException here rather than the missing-id error.
                ConstraintLayout layout = (ConstraintLayout) rootView;

                id = ViewIds.actionIcon;
                ImageView icon = ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    id = ViewIds.actionTextOne;
                    EufemiaTextView textOne = ViewBindings.findChildViewById(rootView, id);
                    if (textOne != null) {
                        id = ViewIds.actionTextTwo;
                        EufemiaTextView textTwo = ViewBindings.findChildViewById(rootView, id);
                        if (textTwo != null) {

                            return new ButtonImageTextBinding((ConstraintLayout) rootView, button, layout,
                                    icon, textOne, textTwo);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(13094).concat(missingId));
    }
}
