/*
 * Binds a layout whose root is a ConstraintLayout and exposes its one text child, found by the
 * bodyText id, so callers reach it without their own lookups.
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

public final class CaptionTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final EufemiaTextView text;

    private CaptionTextBinding(@NonNull ConstraintLayout root,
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
    public static CaptionTextBinding bind(@NonNull View rootView) {
        // bind looks the child up before it casts the root, so a missing child throws a
        // NullPointerException first. Its message is a looked-up prefix joined to the resource
        // name of the id. Only after that can a root that is not a ConstraintLayout fail with a
        // ClassCastException.
        int id = ViewIds.bodyText;
        EufemiaTextView bodyText = ViewBindings.findChildViewById(rootView, id);
        if (bodyText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException(StringLookup.lookup(11844).concat(missingId));
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        return new CaptionTextBinding(constraintLayout, bodyText);
    }

}
