/*
 * Looks up two text views under a LinearLayout root and holds them, plus the root as layout, in
 * final fields. bind casts the root, searches for the two texts in order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.constants2.ViewIds;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import strings.StringLookup;

public final class TwoTextLinearBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The cast root, identical to the object getRoot returns.
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final EufemiaTextView textOne;

    @NonNull
    public final EufemiaTextView textTwo;

    private TwoTextLinearBinding(@NonNull LinearLayout rootView,
                                 @NonNull LinearLayout layout, @NonNull EufemiaTextView textOne,
                                 @NonNull EufemiaTextView textTwo) {
        this.rootView = rootView;
        this.layout = layout;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TwoTextLinearBinding bind(@NonNull View rootView) {
        // Holds the id under search, so the message names the missing text.
        int id;
        missingId:
        {
            // Cast before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException even if texts are missing.
            LinearLayout layout = (LinearLayout) rootView;

            id = ViewIds.linearTextOne;
            EufemiaTextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne != null) {
                id = ViewIds.linearTextTwo;
                EufemiaTextView textTwo = ViewBindings.findChildViewById(rootView, id);
                if (textTwo != null) {

                    return new TwoTextLinearBinding((LinearLayout) rootView, layout, textOne, textTwo);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(12338).concat(missingId));
    }
}
