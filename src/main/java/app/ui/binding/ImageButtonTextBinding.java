/*
 * Looks up an image button and two text views under a ConstraintLayout root and holds them in
 * final fields. bind searches in the order image button, first text, second text, and throws a
 * NullPointerException naming the first one absent. No public field holds the root, so it is
 * reached through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.constants2.ViewIds;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import strings.StringLookup;

public final class ImageButtonTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton imageButton;

    @NonNull
    public final EufemiaTextView textOne;

    /**
     * Bound to ViewIds.infoText, an id that GuidelineTextBinding also looks up.
     */
    @NonNull
    public final EufemiaTextView textTwo;

    private ImageButtonTextBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ImageButton imageButton,
                                   @NonNull EufemiaTextView textOne,
                                   @NonNull EufemiaTextView textTwo) {
        this.rootView = rootView;
        this.imageButton = imageButton;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageButtonTextBinding bind(@NonNull View rootView) {
        // Keeps the id under search, so a failed lookup leaves the block with that id for the
        // message.
        int id;
        missingId:
        {
            id = ViewIds.imageButton;
            ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
            if (imageButton != null) {
                id = ViewIds.imageButtonText;
                EufemiaTextView textOne = ViewBindings.findChildViewById(rootView, id);
                if (textOne != null) {
                    id = ViewIds.infoText;
                    EufemiaTextView textTwo = ViewBindings.findChildViewById(rootView, id);
                    if (textTwo != null) {

                        // The root is cast only once all three children are found.
                        return new ImageButtonTextBinding((ConstraintLayout) rootView, imageButton, textOne, textTwo);
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if the id is not a resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(13057).concat(missingId));
    }
}
