/*
 * Binds a ConstraintLayout holding a single text view, and throws a NullPointerException with the
 * view's resource name when that text view is missing.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class SimpleTextBinding implements ViewBinding {
    /**
     * Not looked up: it is the root itself, passed twice by bind.
     */
    public final ConstraintLayout contentLayout;
    private final ConstraintLayout rootLayout;
    public final EufemiaTextView textView;

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    private SimpleTextBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, EufemiaTextView eufemiaTextView) {
        this.rootLayout = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.textView = eufemiaTextView;
    }

    public static SimpleTextBinding bind(View view) {
        // The cast runs before the lookup, so a root of another type fails with ClassCastException
        // even if the text view exists.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int i = ViewIds.textView;
        EufemiaTextView eufemiaTextView = (EufemiaTextView) ViewBindings.findChildViewById(view, i);
        if (eufemiaTextView != null) {
            return new SimpleTextBinding(constraintLayout, constraintLayout, eufemiaTextView);
        }
        // i still holds ViewIds.textView, the only id checked.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException(StringLookup.get(10828).concat(resourceName));
    }
}
