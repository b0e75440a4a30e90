/*
 * Binds a button and a message text found inside a ConstraintLayout root, and exposes the root
 * itself under two fields. bind checks the button first, then casts the root, then checks the
 * message text. It throws a NullPointerException naming the first child id it could not find.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import strings.StringLookup;

import app.constants2.ViewIds;

public final class ButtonMessageBinding implements ViewBinding {
    @NonNull private final ConstraintLayout root;

    @NonNull public final EufemiaButton button;
    /**
     * Same object as root; bind passes the cast root view for both.
     */
    @NonNull public final ConstraintLayout contentLayout;
    @NonNull public final EufemiaTextView messageText;

    private ButtonMessageBinding(@NonNull ConstraintLayout root, @NonNull EufemiaButton button, @NonNull ConstraintLayout contentLayout, @NonNull EufemiaTextView messageText) {
        this.root = root;
        this.button = button;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
    }

    @NonNull
    public static ButtonMessageBinding bind(@NonNull View rootView) {
        int id;
        id = ViewIds.button;
        EufemiaButton button = (EufemiaButton) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            // The cast runs only after the button is found, so a root of the wrong type fails with
            // ClassCastException only when the button exists.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = ViewIds.message_text;
            EufemiaTextView messageText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText != null) {
                return new ButtonMessageBinding(contentLayout, button, contentLayout, messageText);
            }
        }
        // id still holds the last id tried, either button or message_text, so the message names
        // whichever of the two was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(11427).concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
