/*
 * Binds a ConstraintLayout root holding a ShimmerLayout, a plain View found by the placeholderLine
 * ID, and an EufemiaTextView. bind looks the three up in order and returns the binding only when
 * all are present; otherwise it throws, naming the first missing one.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.supercharge.shimmerlayout.ShimmerLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.constants2.ViewIds;
import strings.StringLookup;

public final class ShimmerContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ShimmerLayout shimmer;

    /**
     * Typed as a plain View, so any view class with this ID is accepted without a cast failure.
     */
    @NonNull
    public final View content;

    @NonNull
    public final EufemiaTextView text;

    private ShimmerContentBinding(@NonNull ConstraintLayout rootView, @NonNull ShimmerLayout shimmer,
                                  @NonNull View content, @NonNull EufemiaTextView text) {
        this.root = rootView;
        this.shimmer = shimmer;
        this.content = content;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShimmerContentBinding bind(@NonNull View rootView) {
        // The shimmer is checked first, then the placeholder line, then the message text. id
        // tracks whichever is being searched, so the throw below reports the first absent view.
        int id = ViewIds.shimmerLayout;
        ShimmerLayout shimmer = ViewBindings.findChildViewById(rootView, id);
        if (shimmer != null) {
            id = ViewIds.placeholderLine;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line != null) {
                id = ViewIds.messageText;
                EufemiaTextView txt = ViewBindings.findChildViewById(rootView, id);
                if (txt != null) {
                    // The root is cast only here, after all three children are found.
                    return new ShimmerContentBinding((ConstraintLayout) rootView, shimmer, line, txt);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(13704).concat(missingId));
    }
}
