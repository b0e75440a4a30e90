/*
 * Binds an image and a text label found under any kind of root view. bind checks the image and
 * then the label, and it throws a NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import strings.StringLookup;

import app.constants2.ViewIds;

public final class ImageLabelBinding implements ViewBinding {
    /**
     * Kept as a plain View with no cast, so unlike the other holders any root view type is
     * accepted.
     */
    @NonNull private final View root;

    @NonNull public final ImageView icon;
    @NonNull public final EufemiaTextView label;

    private ImageLabelBinding(@NonNull View root, @NonNull ImageView icon, @NonNull EufemiaTextView label) {
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    @NonNull
    public static ImageLabelBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup; if image is found but label is not, the error names
        // label.
        int id;
        id = ViewIds.image;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = ViewIds.label;
            EufemiaTextView label = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
            if (label != null) {
                // The same rootView that was passed in becomes the holder's root.
                return new ImageLabelBinding(rootView, icon, label);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(11434).concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
