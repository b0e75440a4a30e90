/*
 * Looks up two text views under a ConstraintLayout root and holds them in final fields; bind
 * throws a NullPointerException naming the first of the two ids it cannot find.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.constants2.ViewIds;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import strings.StringLookup;

public final class TwoTextBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EufemiaTextView textOne;

    @NonNull
    public final EufemiaTextView textTwo;

    private TwoTextBinding2(@NonNull ConstraintLayout rootView,
                            @NonNull EufemiaTextView textOne, @NonNull EufemiaTextView textTwo) {
        this.rootView = rootView;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoTextBinding2 bind(@NonNull View rootView) {
        // Holds the id being searched, so the message names whichever text was missing.
        int id;
        missingId:
        {
            // Uses the same primaryText and secondaryText ids that ImageTwoTextBinding searches.
            id = ViewIds.primaryText;
            EufemiaTextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne != null) {
                id = ViewIds.secondaryText;
                EufemiaTextView textTwo = ViewBindings.findChildViewById(rootView, id);
                if (textTwo != null) {

                    // The root is cast only after both texts are found; a wrong root type then
                    // throws ClassCastException.
                    return new TwoTextBinding2((ConstraintLayout) rootView, textOne, textTwo);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(12344).concat(missingId));
    }
}
