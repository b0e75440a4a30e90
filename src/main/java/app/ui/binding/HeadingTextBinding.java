/*
 * Binds a ConstraintLayout root with one text child, found by the headingText id, and exposes that
 * child as the public text field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import strings.StringLookup;

public final class HeadingTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final EufemiaTextView text;

    private HeadingTextBinding(@NonNull ConstraintLayout root,
            @NonNull EufemiaTextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HeadingTextBinding bind(@NonNull View rootView) {
        // The child is looked up before the root is cast, so a missing child raises a
        // NullPointerException first. Its message is a looked-up prefix plus the resource name of
        // headingText, and it comes ahead of any ClassCastException for a root of another type.
        int id = ViewIds.headingText;
        EufemiaTextView headingText = ViewBindings.findChildViewById(rootView, id);
        if (headingText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException(StringLookup.lookup(12055).concat(missingId));
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        return new HeadingTextBinding(constraintLayout, headingText);
    }

}
