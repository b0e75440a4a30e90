/*
 * Looks up an icon and two text views under a ConstraintLayout root and holds them, plus the root
 * as layout, in final fields. bind casts the root, then searches for the icon, primary text and
 * secondary text in that order. It throws a NullPointerException naming the first id it cannot
 * find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.constants2.ViewIds;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import strings.StringLookup;

public final class ImageTwoTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The cast root, identical to what getRoot returns.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final EufemiaTextView textOne;

    @NonNull
    public final EufemiaTextView textTwo;

    private ImageTwoTextBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ConstraintLayout layout, @NonNull ImageView icon,
                                @NonNull EufemiaTextView textOne,
                                @NonNull EufemiaTextView textTwo) {
        this.rootView = rootView;
        this.layout = layout;
        this.icon = icon;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTwoTextBinding bind(@NonNull View rootView) {
        // Tracks the id under search; control falls out of the block with it set when a lookup
        // returns null.
        int id;
        missingId:
        {
            // The cast precedes every lookup, so a root of the wrong type throws
            // ClassCastException even if children are missing.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = ViewIds.itemIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = ViewIds.primaryText;
                EufemiaTextView textOne = ViewBindings.findChildViewById(rootView, id);
                if (textOne != null) {
                    id = ViewIds.secondaryText;
                    EufemiaTextView textTwo = ViewBindings.findChildViewById(rootView, id);
                    if (textTwo != null) {
                        return new ImageTwoTextBinding((ConstraintLayout) rootView, layout, icon,
                                textOne, textTwo);
                    }
                }
            }
        }
        // If the icon and primary text exist but the secondary text does not, id is
        // ViewIds.secondaryText here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(6941).concat(missingId));
    }
}
