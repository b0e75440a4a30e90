/*
 * Holds the image and text of a banner row laid out in a ConstraintLayout. bind finds them and
 * exposes them under two sets of names that point at the same three objects, and getRoot returns
 * the root passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.constants2.ViewIds;
import strings.StringLookup;

public final class HeaderBannerBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final ConstraintLayout layout;

    public final ImageView image;

    public final EufemiaTextView text;

    /** The image, label and row of a bottom sheet's item, as SheetAdapter names them. */
    public final ImageView iconView;

    public final EufemiaTextView labelText;

    public final ConstraintLayout contentLayout;

    private HeaderBannerBinding(ConstraintLayout root, ConstraintLayout layout, ImageView image, EufemiaTextView text) {
        this.root = root;
        this.layout = layout;
        this.image = image;
        this.text = text;
        // iconView, labelText and contentLayout are filled from the same arguments as image, text
        // and layout. A change made through either name therefore affects the one widget.
        this.iconView = image;
        this.labelText = text;
        this.contentLayout = layout;
    }

    public static HeaderBannerBinding bind(View view) {
        ConstraintLayout layout = (ConstraintLayout)view;
        int id = ViewIds.headerBannerImage;
        ImageView image = ViewBindings.findChildViewById(view, id);
        if(image != null) {
            int textId = ViewIds.headerBannerText;
            EufemiaTextView text = ViewBindings.findChildViewById(view, textId);
            if(text != null) {
                return new HeaderBannerBinding(layout, layout, image, text);
            }

            // Reached only when the image was found but the text was not. Copying textId into id
            // makes the exception name the text view instead of the image.
            id = textId;
        }

        throw new NullPointerException(StringLookup.get(7048).concat(view.getResources().getResourceName(id)));
    }

    @Override  // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
