/*
 * Binds a ConstraintLayout root holding an ImageView and a caption EufemiaTextView. bind returns a
 * binding only when both are found below rootView; otherwise it throws NullPointerException naming
 * the first missing view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.constants2.ViewIds;
import strings.StringLookup;

public final class ImageTextBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final EufemiaTextView text;

    private ImageTextBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
                              @NonNull EufemiaTextView text) {
        this.root = rootView;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageTextBinding2 bind(@NonNull View rootView) {
        // The image is looked up first. If it is missing, the caption is never searched and id
        // still holds the image ID at the throw.
        int id = ViewIds.itemImage;
        ImageView img = ViewBindings.findChildViewById(rootView, id);
        if (img != null) {
            id = ViewIds.captionText;
            EufemiaTextView txt = ViewBindings.findChildViewById(rootView, id);
            if (txt != null) {
                // The root cast happens only on success, after both children are found.
                return new ImageTextBinding2((ConstraintLayout) rootView, img, txt);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(13717).concat(missingId));
    }
}
