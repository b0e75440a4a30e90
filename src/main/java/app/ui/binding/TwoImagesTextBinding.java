/*
 * Binds a ConstraintLayout root that holds two images and one text view, found by the
 * leadingImage, trailingImage and bodyText ids in that order. They are exposed as leftImage,
 * rightImage and text.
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

public final class TwoImagesTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final EufemiaTextView text;

    private TwoImagesTextBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView leftImage, @NonNull ImageView rightImage,
            @NonNull EufemiaTextView text) {
        this.root = root;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TwoImagesTextBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so after a null result it names the missing child.
        // With only trailingImage absent, the message names trailingImage and bodyText is not
        // searched for.
        int id = ViewIds.leadingImage;
        ImageView leadingImage = ViewBindings.findChildViewById(rootView, id);
        if (leadingImage != null) {
            id = ViewIds.trailingImage;
            ImageView trailingImage = ViewBindings.findChildViewById(rootView, id);
            if (trailingImage != null) {
                id = ViewIds.bodyText;
                EufemiaTextView bodyText = ViewBindings.findChildViewById(rootView, id);
                if (bodyText != null) {
                    // The root is cast only after all three children are found, so missing
                    // children are reported ahead of a wrong root type.
                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                    return new TwoImagesTextBinding(constraintLayout, leadingImage, trailingImage, bodyText);
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.lookup(6978).concat(missingId));
    }

}
