/*
 * Binds a toolbar row: a button, an inner ConstraintLayout, an image button, an image and two text
 * views under a ConstraintLayout root. bind searches the six children in a fixed order and casts
 * the root only after all are found, and getRoot returns that root. The first missing child ends
 * the chain in a NullPointerException that carries its resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.constants2.ViewIds;
import strings.StringLookup;

public final class ToolbarActionBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final EufemiaButton actionButton;

    /**
     * A child found by ViewIds.toolbarActionLayout, not the root, so here root and layout are
     * different objects.
     */
    public final ConstraintLayout layout;

    public final ImageButton iconButton;

    public final ImageView image;

    public final EufemiaTextView firstText;

    public final EufemiaTextView secondText;

    private ToolbarActionBinding(ConstraintLayout root, EufemiaButton actionButton, ConstraintLayout layout, ImageButton iconButton, ImageView image, EufemiaTextView firstText, EufemiaTextView secondText) {
        this.root = root;
        this.actionButton = actionButton;
        this.layout = layout;
        this.iconButton = iconButton;
        this.image = image;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public static ToolbarActionBinding bind(View view) {
        // ViewIds.actionButton and, below, ViewIds.iconButton are shared with
        // ProfileHeaderBinding2 and TitleActionBinding. Those ids therefore need views of these
        // same types in every layout that uses them.
        int id = ViewIds.actionButton;
        EufemiaButton actionButton = ViewBindings.findChildViewById(view, id);
        if(actionButton != null) {
            id = ViewIds.toolbarActionLayout;
            ConstraintLayout layout = ViewBindings.findChildViewById(view, id);
            if(layout != null) {
                id = ViewIds.iconButton;
                ImageButton iconButton = ViewBindings.findChildViewById(view, id);
                if(iconButton != null) {
                    id = ViewIds.toolbarActionImage;
                    ImageView image = ViewBindings.findChildViewById(view, id);
                    if(image != null) {
                        id = ViewIds.toolbarActionFirstText;
                        EufemiaTextView firstText = ViewBindings.findChildViewById(view, id);
                        if(firstText != null) {
                            id = ViewIds.toolbarActionSecondText;
                            EufemiaTextView secondText = ViewBindings.findChildViewById(view, id);
                            if(secondText != null) {
                                // If the root is not a ConstraintLayout, the cast throws
                                // ClassCastException here, after all six lookups have passed.
                                return new ToolbarActionBinding(((ConstraintLayout)view), actionButton, layout, iconButton, image, firstText, secondText);
                            }
                        }
                    }
                }
            }
        }

        // Reached with id naming the first lookup that returned null.
        throw new NullPointerException(StringLookup.get(14399).concat(view.getResources().getResourceName(id)));
    }

    @Override  // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
