/*
 * Looks up two icons and a text view under a ConstraintLayout root and holds them, plus the root
 * as layout, in final fields. bind casts the root, then searches for the first icon, second icon
 * and text in that order. It throws a NullPointerException that names the first id it cannot find.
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

public final class TwoImageTextBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The cast root, the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final EufemiaTextView text;

    private TwoImageTextBinding2(@NonNull ConstraintLayout rootView,
                                 @NonNull ConstraintLayout layout, @NonNull ImageView iconOne,
                                 @NonNull ImageView iconTwo, @NonNull EufemiaTextView text) {
        this.rootView = rootView;
        this.layout = layout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoImageTextBinding2 bind(@NonNull View rootView) {
        // Holds the id under search, so the failure message names the missing child.
        int id;
        missingId:
        {
            // The cast comes before any lookup, so a root of another type throws
            // ClassCastException first.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = ViewIds.iconOne;
            ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
            if (iconOne != null) {
                id = ViewIds.iconTwo;
                ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
                if (iconTwo != null) {
                    id = ViewIds.iconText;
                    EufemiaTextView text = ViewBindings.findChildViewById(rootView, id);
                    if (text != null) {
                        return new TwoImageTextBinding2((ConstraintLayout) rootView, layout,
                                iconOne, iconTwo, text);
                    }
                }
            }
        }
        // If the first icon is missing, id is ViewIds.iconOne and neither the second icon nor the
        // text is searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(13120).concat(missingId));
    }
}
