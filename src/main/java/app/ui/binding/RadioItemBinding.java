/*
 * Binds an icon, a radio button and two texts inside a ConstraintLayout root, and keeps the root
 * under both root and contentLayout. bind casts the root before any lookup, then finds the four
 * children in a fixed order. It builds the holder only when all four exist, and otherwise reports
 * the first missing id in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import strings.StringLookup;

import app.constants2.ViewIds;

public final class RadioItemBinding implements ViewBinding {
    @NonNull private final ConstraintLayout root;

    /**
     * Same object as root; bind passes the cast root view for both.
     */
    @NonNull public final ConstraintLayout contentLayout;
    @NonNull public final ImageView icon;
    /**
     * Held as the compat radio button type, so the child must be that class or a subclass, or the
     * cast fails.
     */
    @NonNull public final AppCompatRadioButton radioButton;
    @NonNull public final EufemiaTextView labelText;
    @NonNull public final EufemiaTextView descriptionText;

    private RadioItemBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout contentLayout, @NonNull ImageView icon, @NonNull AppCompatRadioButton radioButton, @NonNull EufemiaTextView labelText, @NonNull EufemiaTextView descriptionText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.icon = icon;
        this.radioButton = radioButton;
        this.labelText = labelText;
        this.descriptionText = descriptionText;
    }

    @NonNull
    public static RadioItemBinding bind(@NonNull View rootView) {
        int id;
        // Casting before the lookups means a root of the wrong type throws ClassCastException even
        // when all children are present.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        // From here, id follows each lookup. If radio_item_icon and radio_item_button are found
        // but radio_item_label_text is not, the error names radio_item_label_text.
        id = ViewIds.radio_item_icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = ViewIds.radio_item_button;
            AppCompatRadioButton radioButton = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radioButton != null) {
                id = ViewIds.radio_item_label_text;
                EufemiaTextView labelText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
                if (labelText != null) {
                    id = ViewIds.radio_item_description_text;
                    EufemiaTextView descriptionText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
                    if (descriptionText != null) {
                        // The root and contentLayout fields receive the same reference.
                        return new RadioItemBinding(contentLayout, contentLayout, icon, radioButton, labelText, descriptionText);
                    }
                }
            }
        }
        // The message is the StringLookup text for this key followed by the resource name of the
        // missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(11426).concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
