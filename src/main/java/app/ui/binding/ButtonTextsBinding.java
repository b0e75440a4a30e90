/*
 * Binds one button and two texts found inside a ConstraintLayout root, so callers get typed fields
 * in place of id lookups. bind finds the button, casts the root, and then finds the title and the
 * subtitle in that order. Only when all three children exist does it build the holder, whose root
 * and contentLayout fields are the same view. The first missing child ends the search and is named
 * in the NullPointerException that follows.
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

public final class ButtonTextsBinding implements ViewBinding {
    @NonNull private final ConstraintLayout root;

    @NonNull public final EufemiaButton button;
    /**
     * Refers to the same object as root, because bind passes the cast root view for both.
     */
    @NonNull public final ConstraintLayout contentLayout;
    @NonNull public final EufemiaTextView titleText;
    @NonNull public final EufemiaTextView subtitleText;

    private ButtonTextsBinding(@NonNull ConstraintLayout root, @NonNull EufemiaButton button, @NonNull ConstraintLayout contentLayout, @NonNull EufemiaTextView titleText, @NonNull EufemiaTextView subtitleText) {
        this.root = root;
        this.button = button;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ButtonTextsBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a miss, it holds that child's id. For example, if
        // button and title_text are found but subtitle_text is not, the error names subtitle_text.
        int id;
        id = ViewIds.button;
        EufemiaButton button = (EufemiaButton) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            // Casting here means a non-ConstraintLayout root throws ClassCastException once the
            // button is found, before either text is checked.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = ViewIds.title_text;
            EufemiaTextView titleText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                id = ViewIds.subtitle_text;
                EufemiaTextView subtitleText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    return new ButtonTextsBinding(contentLayout, button, contentLayout, titleText, subtitleText);
                }
            }
        }
        // getResourceName gives the package:type/entry form of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(11243).concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
