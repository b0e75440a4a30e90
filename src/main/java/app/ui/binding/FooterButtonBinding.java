/*
 * Binds a footer layout whose ConstraintLayout root holds a button, a frame and a text view. bind
 * finds them in that order and keeps them in final fields, and getRoot hands back the view passed
 * to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.constants2.ViewIds;
import strings.StringLookup;

public final class FooterButtonBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final EufemiaButton button;

    public final FrameLayout frame;

    public final EufemiaTextView text;

    private FooterButtonBinding(ConstraintLayout root, EufemiaButton button, FrameLayout frame, EufemiaTextView text) {
        this.root = root;
        this.button = button;
        this.frame = frame;
        this.text = text;
    }

    public static FooterButtonBinding bind(View view) {
        // Each lookup overwrites id before searching, so the throw at the end names the first
        // missing child. If the frame is absent, id is ViewIds.footerFrame.
        int id = ViewIds.footerButton;
        EufemiaButton button = ViewBindings.findChildViewById(view, id);
        if(button != null) {
            id = ViewIds.footerFrame;
            FrameLayout frame = ViewBindings.findChildViewById(view, id);
            if(frame != null) {
                id = ViewIds.footerText;
                EufemiaTextView text = ViewBindings.findChildViewById(view, id);
                if(text != null) {
                    // The root is cast only once all three children exist, so a root of another
                    // type throws ClassCastException here.
                    return new FooterButtonBinding(((ConstraintLayout)view), button, frame, text);
                }
            }
        }

        throw new NullPointerException(StringLookup.get(14981).concat(view.getResources().getResourceName(id)));
    }

    @Override  // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
