/*
 * Binds a card, an image button and a text view found inside a ConstraintLayout root. bind looks
 * them up in that order, stops at the first one that is missing, and reports its resource name in
 * a NullPointerException. On success, the root and the three children are stored in final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import strings.StringLookup;

import app.constants2.ViewIds;

public final class CardButtonBinding implements ViewBinding {
    @NonNull private final ConstraintLayout root;

    @NonNull public final CardView card;
    /**
     * Filled from the child with id card_action.
     */
    @NonNull public final ImageButton closeButton;
    /**
     * Filled from the child with id button_text.
     */
    @NonNull public final EufemiaTextView text;

    private CardButtonBinding(@NonNull ConstraintLayout root, @NonNull CardView card, @NonNull ImageButton closeButton, @NonNull EufemiaTextView text) {
        this.root = root;
        this.card = card;
        this.closeButton = closeButton;
        this.text = text;
    }

    @NonNull
    public static CardButtonBinding bind(@NonNull View rootView) {
        int id;
        id = ViewIds.card;
        CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (card != null) {
            id = ViewIds.card_action;
            ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (closeButton != null) {
                id = ViewIds.button_text;
                EufemiaTextView text = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
                if (text != null) {
                    // The root cast comes last, so a root of the wrong type throws
                    // ClassCastException only after all three children are found.
                    return new CardButtonBinding((ConstraintLayout) rootView, card, closeButton, text);
                }
            }
        }
        // id names whichever of card, card_action or button_text was tried last before the
        // failure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(10659).concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
