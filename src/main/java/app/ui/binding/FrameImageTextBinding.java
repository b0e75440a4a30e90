/*
 * Binds a ConstraintLayout row made of a FrameLayout, an ImageView and an EufemiaTextView.
 * ScreenBinding nests it by calling bind on its frame section view. bind casts the root first,
 * then checks the three children in order, and returns only when all are found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.constants2.ViewIds;
import strings.StringLookup;

public final class FrameImageTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView image;

    @NonNull
    public final EufemiaTextView text;

    private FrameImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
                                  @NonNull FrameLayout frame, @NonNull ImageView image,
                                  @NonNull EufemiaTextView text) {
        this.root = rootView;
        this.container = container;
        this.frame = frame;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FrameImageTextBinding bind(@NonNull View rootView) {
        // container and root end up as the same object. Because this cast comes first, a wrong
        // root type fails before any lookup.
        ConstraintLayout container = (ConstraintLayout) rootView;

        // Lookup order is frame, image, text. The first null leaves id on that view's ID, so a
        // missing image with a present frame reports the image.
        int id = ViewIds.iconFrame;
        FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
        if (frameLayout != null) {
            id = ViewIds.itemImage;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img != null) {
                id = ViewIds.itemText;
                EufemiaTextView txt = ViewBindings.findChildViewById(rootView, id);
                if (txt != null) {
                    return new FrameImageTextBinding((ConstraintLayout) rootView, container, frameLayout, img, txt);
                }
            }
        }
        // Reached only from a null branch above, so the appended resource name is always that of a
        // view searched for and not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(12855).concat(missingId));
    }
}
