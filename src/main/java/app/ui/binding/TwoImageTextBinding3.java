/*
 * Binds a ConstraintLayout section with a start image, an end image and a center EufemiaTextView.
 * ButtonSectionBinding and ScreenBinding nest it by calling bind on an included section view. Its
 * exception therefore surfaces through those callers when the section lacks one of its three
 * children.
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

public final class TwoImageTextBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final EufemiaTextView text;

    private TwoImageTextBinding3(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
                                 @NonNull ImageView firstImage, @NonNull ImageView secondImage,
                                 @NonNull EufemiaTextView text) {
        this.root = rootView;
        this.container = container;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TwoImageTextBinding3 bind(@NonNull View rootView) {
        // The root is cast first, so a section root of another type fails with ClassCastException
        // before any lookup.
        ConstraintLayout container = (ConstraintLayout) rootView;

        // Views are searched in the order start, end, center, and the first null leaves id on that
        // view for the throw below. For example, id holds the end image ID when only the start
        // image exists.
        int id = ViewIds.startImage;
        ImageView first = ViewBindings.findChildViewById(rootView, id);
        if (first != null) {
            id = ViewIds.endImage;
            ImageView second = ViewBindings.findChildViewById(rootView, id);
            if (second != null) {
                id = ViewIds.centerText;
                EufemiaTextView txt = ViewBindings.findChildViewById(rootView, id);
                if (txt != null) {
                    return new TwoImageTextBinding3((ConstraintLayout) rootView, container, first, second, txt);
                }
            }
        }
        // The resource name appended here is that of the section's own missing child, not of the
        // section view its caller looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(13421).concat(missingId));
    }
}
