/*
 * Binds a ConstraintLayout root holding three EufemiaTextViews, found under the title, secondary
 * and tertiary IDs, and exposes the root again as container. bind succeeds only when all three
 * texts are present.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.constants2.ViewIds;
import strings.StringLookup;

public final class ThreeTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final EufemiaTextView firstText;

    @NonNull
    public final EufemiaTextView secondText;

    @NonNull
    public final EufemiaTextView thirdText;

    private ThreeTextBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
                               @NonNull EufemiaTextView firstText, @NonNull EufemiaTextView secondText,
                               @NonNull EufemiaTextView thirdText) {
        this.root = rootView;
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ThreeTextBinding bind(@NonNull View rootView) {
        // Early cast: a root that is not a ConstraintLayout fails with ClassCastException before
        // any text view is searched.
        ConstraintLayout container = (ConstraintLayout) rootView;

        // Each nested check reassigns id before searching, so the throw below reports the first of
        // the three that is absent. For example, it reports the tertiary ID when the first two
        // exist.
        int id = ViewIds.titleText;
        EufemiaTextView first = ViewBindings.findChildViewById(rootView, id);
        if (first != null) {
            id = ViewIds.secondaryText;
            EufemiaTextView second = ViewBindings.findChildViewById(rootView, id);
            if (second != null) {
                id = ViewIds.tertiaryText;
                EufemiaTextView third = ViewBindings.findChildViewById(rootView, id);
                if (third != null) {
                    return new ThreeTextBinding((ConstraintLayout) rootView, container, first, second, third);
                }
            }
        }
        // The resource name of that ID is appended to the looked-up message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(12850).concat(missingId));
    }
}
