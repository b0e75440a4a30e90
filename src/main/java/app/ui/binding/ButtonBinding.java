/*
 * Binds a ConstraintLayout row holding an action button plus title and subtitle texts. bind checks
 * the three children in that order and throws a NullPointerException naming the first missing one.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class ButtonBinding implements ViewBinding {
    public final EufemiaButton actionButton;
    /**
     * The same object as the root, because bind passes the root view for both.
     */
    public final ConstraintLayout contentLayout;
    private final ConstraintLayout rootLayout;
    public final EufemiaTextView subtitleText;
    public final EufemiaTextView titleText;

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    private ButtonBinding(ConstraintLayout constraintLayout, EufemiaButton eufemiaButton, ConstraintLayout constraintLayout2, EufemiaTextView eufemiaTextView, EufemiaTextView eufemiaTextView2) {
        this.rootLayout = constraintLayout;
        this.actionButton = eufemiaButton;
        this.contentLayout = constraintLayout2;
        this.titleText = eufemiaTextView;
        this.subtitleText = eufemiaTextView2;
    }

    public static ButtonBinding bind(View view) {
        int i = ViewIds.actionButton;
        EufemiaButton eufemiaButton = (EufemiaButton) ViewBindings.findChildViewById(view, i);
        if (eufemiaButton != null) {
            // The cast happens only after the button is found, so a root of the wrong type
            // surfaces as a ClassCastException only when the button exists.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            int i2 = ViewIds.buttonTitleText;
            EufemiaTextView eufemiaTextView = (EufemiaTextView) ViewBindings.findChildViewById(view, i2);
            if (eufemiaTextView != null) {
                // i is reused for the subtitle id, so the shared throw below names the subtitle
                // when that lookup fails.
                i = ViewIds.buttonSubtitleText;
                EufemiaTextView eufemiaTextView2 = (EufemiaTextView) ViewBindings.findChildViewById(view, i);
                if (eufemiaTextView2 != null) {
                    return new ButtonBinding(constraintLayout, eufemiaButton, constraintLayout, eufemiaTextView, eufemiaTextView2);
                }
            } else {
                i = i2;
            }
        }
        // Single exit for all failures: i still holds actionButton when the button is missing, or
        // was set to the title or subtitle id by the branches above.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException(StringLookup.get(10645).concat(resourceName));
    }
}
