/*
 * Binds a title row: a text view and an image button inside a ConstraintLayout root. bind casts
 * the root first and passes it twice, so root and layout are one object. A missing child ends in a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.constants2.ViewIds;
import strings.StringLookup;

public final class TitleActionBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final ConstraintLayout layout;

    public final EufemiaTextView text;

    public final ImageButton iconButton;

    private TitleActionBinding(ConstraintLayout root, ConstraintLayout layout, EufemiaTextView text, ImageButton iconButton) {
        this.root = root;
        this.layout = layout;
        this.text = text;
        this.iconButton = iconButton;
    }

    public static TitleActionBinding bind(View view) {
        ConstraintLayout layout = (ConstraintLayout)view;
        int id = ViewIds.titleActionText;
        EufemiaTextView text = ViewBindings.findChildViewById(view, id);
        if(text != null) {
            // ViewIds.iconButton is also looked up by ToolbarActionBinding. If this lookup fails,
            // id holds it, and the message names the icon button rather than the text.
            id = ViewIds.iconButton;
            ImageButton iconButton = ViewBindings.findChildViewById(view, id);
            if(iconButton != null) {
                return new TitleActionBinding(layout, layout, text, iconButton);
            }
        }

        throw new NullPointerException(StringLookup.get(7124).concat(view.getResources().getResourceName(id)));
    }

    @Override  // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
