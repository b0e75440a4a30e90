/*
 * Binds a ConstraintLayout root with a leading ImageView and a status EufemiaTextView, exposing
 * the root a second time as container. bind resolves the two children in order and throws on the
 * first one absent.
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

public final class ImageTextCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView image;

    @NonNull
    public final EufemiaTextView text;

    private ImageTextCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
                                 @NonNull ImageView image, @NonNull EufemiaTextView text) {
        this.root = rootView;
        this.container = container;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageTextCardBinding bind(@NonNull View rootView) {
        // Cast up front, so a root that is not a ConstraintLayout fails with ClassCastException
        // before any child is checked.
        ConstraintLayout container = (ConstraintLayout) rootView;

        // Lookups stop at the first null, and id then still names that view. For example, it holds
        // the status text ID when only the image was found.
        int id = ViewIds.leadingImage;
        ImageView img = ViewBindings.findChildViewById(rootView, id);
        if (img != null) {
            id = ViewIds.statusText;
            EufemiaTextView txt = ViewBindings.findChildViewById(rootView, id);
            if (txt != null) {
                return new ImageTextCardBinding((ConstraintLayout) rootView, container, img, txt);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(13413).concat(missingId));
    }
}
