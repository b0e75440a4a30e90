/*
 * Binds a ConstraintLayout root that holds an image and two text views, found by the itemImage,
 * itemTitle and itemSubtitle ids in that order. The root is kept both as the private root and as
 * the public container field, and the two refer to the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import strings.StringLookup;

public final class ImageTextsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView image;

    @NonNull
    public final EufemiaTextView title;

    @NonNull
    public final EufemiaTextView subtitle;

    private ImageTextsBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout container, @NonNull ImageView image,
            @NonNull EufemiaTextView title, @NonNull EufemiaTextView subtitle) {
        this.root = root;
        this.container = container;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageTextsBinding bind(@NonNull View rootView) {
        // Casting before the lookups means a root of the wrong type fails with a
        // ClassCastException ahead of any missing-child error.
        ConstraintLayout container = (ConstraintLayout) rootView;

        int id = ViewIds.itemImage;
        ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
        if (itemImage != null) {
            // Each lookup first stores its id in id, so on failure id names the first missing
            // child. If itemTitle is absent, itemSubtitle is never looked up and the message names
            // itemTitle.
            id = ViewIds.itemTitle;
            EufemiaTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle != null) {
                id = ViewIds.itemSubtitle;
                EufemiaTextView itemSubtitle = ViewBindings.findChildViewById(rootView, id);
                if (itemSubtitle != null) {
                    return new ImageTextsBinding(container, container, itemImage, itemTitle, itemSubtitle);
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.lookup(11512).concat(missingId));
    }

}
