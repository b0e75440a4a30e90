/*
 * Binds a shimmer container, a title text and a divider inside a ConstraintLayout root. bind looks
 * them up in that order and names the first missing one in a NullPointerException. Only after all
 * three are found does it cast the root and build the holder.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.supercharge.shimmerlayout.ShimmerLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import strings.StringLookup;

import app.constants2.ViewIds;

public final class ShimmerTextBinding implements ViewBinding {
    @NonNull private final ConstraintLayout root;

    @NonNull public final ShimmerLayout shimmerLayout;
    @NonNull public final EufemiaTextView titleText;
    /**
     * Kept as a plain View with no cast, so any view type with the divider id is accepted.
     */
    @NonNull public final View divider;

    private ShimmerTextBinding(@NonNull ConstraintLayout root, @NonNull ShimmerLayout shimmerLayout, @NonNull EufemiaTextView titleText, @NonNull View divider) {
        this.root = root;
        this.shimmerLayout = shimmerLayout;
        this.titleText = titleText;
        this.divider = divider;
    }

    @NonNull
    public static ShimmerTextBinding bind(@NonNull View rootView) {
        // Set before each lookup; if the shimmer layout and spinner_text_title exist but
        // spinner_text_divider does not, the error names spinner_text_divider.
        int id;
        id = ViewIds.shimmer_layout_spinner_content;
        ShimmerLayout shimmerLayout = (ShimmerLayout) ViewBindings.findChildViewById(rootView, id);
        if (shimmerLayout != null) {
            id = ViewIds.spinner_text_title;
            EufemiaTextView titleText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = ViewIds.spinner_text_divider;
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    // The root cast comes last, so a wrong root type throws ClassCastException
                    // only after all three children are found.
                    return new ShimmerTextBinding((ConstraintLayout) rootView, shimmerLayout, titleText, divider);
                }
            }
        }
        // The message is the StringLookup text for this key with the resource name of the missing
        // child appended.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(10653).concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
