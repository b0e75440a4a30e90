/*
 * Binds two text views inside a ConstraintLayout root and exposes the root as both root and
 * contentLayout. bind casts the root first, then finds the main title and the sub-title, and it
 * throws a NullPointerException naming whichever of the two is missing first.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import strings.StringLookup;

import app.constants2.ViewIds;

public final class TwoTextBinding implements ViewBinding {
    @NonNull private final ConstraintLayout root;

    /**
     * Same object as root; bind passes the cast root view for both.
     */
    @NonNull public final ConstraintLayout contentLayout;
    @NonNull public final EufemiaTextView firstText;
    @NonNull public final EufemiaTextView secondText;

    private TwoTextBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout contentLayout, @NonNull EufemiaTextView firstText, @NonNull EufemiaTextView secondText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public static TwoTextBinding bind(@NonNull View rootView) {
        int id;
        // The cast runs before either lookup, so a root of the wrong type throws
        // ClassCastException even when both texts exist.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        id = ViewIds.tv_main_title;
        EufemiaTextView firstText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
        if (firstText != null) {
            id = ViewIds.tv_sub_title;
            EufemiaTextView secondText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
            if (secondText != null) {
                // contentLayout is passed as both root and contentLayout.
                return new TwoTextBinding(contentLayout, contentLayout, firstText, secondText);
            }
        }
        // id is tv_main_title if the first lookup failed and tv_sub_title if only the second
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(10912).concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
