/*
 * Wraps an inflated card layout whose root is a ConstraintLayout, resolving its six required child
 * views once so callers reach them through final fields. The static bind method is the only way to
 * build an instance: it looks the children up one by one in a fixed order and hands them to the
 * private constructor, and getRoot returns the view that was passed in. A missing child stops the
 * chain and becomes a NullPointerException naming that child's resource.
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

public final class CardActionBinding3 implements ViewBinding {
    /**
     * Same object as layout, because both come from casting the view given to bind.
     */
    private final ConstraintLayout root;

    public final EufemiaButton actionButton;

    public final ConstraintLayout layout;

    public final ImageView actionImage;

    public final ImageButton imageButton;

    public final ImageView cardImage;

    public final EufemiaTextView actionText;

    public final EufemiaTextView cardText;

    private CardActionBinding3(ConstraintLayout root, EufemiaButton actionButton, ConstraintLayout layout, ImageView actionImage, ImageButton imageButton, ImageView cardImage, EufemiaTextView actionText, EufemiaTextView cardText) {
        this.root = root;
        this.actionButton = actionButton;
        this.layout = layout;
        this.actionImage = actionImage;
        this.imageButton = imageButton;
        this.cardImage = cardImage;
        this.actionText = actionText;
        this.cardText = cardText;
    }

    public static CardActionBinding3 bind(View view) {
        // id always holds the identifier of the lookup in progress, so when a lookup returns null
        // the exception below names that view. For example, if the image button is absent, id is
        // ViewIds.cardActionImageButton when control falls through to the throw.
        int id = ViewIds.cardActionButton;
        EufemiaButton actionButton = ViewBindings.findChildViewById(view, id);
        if(actionButton != null) {
            // The cast runs only after the button is found. If the root is not a ConstraintLayout,
            // it throws ClassCastException rather than the NullPointerException below.
            ConstraintLayout layout = (ConstraintLayout)view;
            id = ViewIds.cardActionImage;
            ImageView actionImage = ViewBindings.findChildViewById(view, id);
            if(actionImage != null) {
                id = ViewIds.cardActionImageButton;
                ImageButton imageButton = ViewBindings.findChildViewById(view, id);
                if(imageButton != null) {
                    id = ViewIds.cardImage;
                    ImageView cardImage = ViewBindings.findChildViewById(view, id);
                    if(cardImage != null) {
                        id = ViewIds.cardActionText;
                        EufemiaTextView actionText = ViewBindings.findChildViewById(view, id);
                        if(actionText != null) {
                            id = ViewIds.cardText;
                            EufemiaTextView cardText = ViewBindings.findChildViewById(view, id);
                            if(cardText != null) {
                                return new CardActionBinding3(((ConstraintLayout)view), actionButton, layout, actionImage, imageButton, cardImage, actionText, cardText);
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. The message is the looked-up text followed by
        // the resource name of the id that failed.
        throw new NullPointerException(StringLookup.get(14748).concat(view.getResources().getResourceName(id)));
    }

    @Override  // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
