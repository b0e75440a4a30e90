/*
 * Looks up an icon and a text view under a ConstraintLayout root and holds them in final fields;
 * bind throws a NullPointerException naming the first of the two ids it cannot find.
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

public final class ImageTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final EufemiaTextView text;

    private ImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
                             @NonNull EufemiaTextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so the message names the missing child.
        int id;
        missingId:
        {
            id = ViewIds.imageTextIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                // The text is found under ViewIds.primaryText, an id also searched by
                // ImageTwoTextBinding and TwoTextBinding2.
                id = ViewIds.primaryText;
                EufemiaTextView text = ViewBindings.findChildViewById(rootView, id);
                if (text != null) {
                    return new ImageTextBinding((ConstraintLayout) rootView, icon, text);
                }
            }
        }
        // With no icon, id is ViewIds.imageTextIcon and the text is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(13100).concat(missingId));
    }
}
