/*
 * Binds a LinearLayout root with a single text child, found by the lineText id. The root is
 * exposed both through getRoot and as the public container field, which are the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import strings.StringLookup;

public final class LinearTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final EufemiaTextView text;

    private LinearTextBinding(@NonNull LinearLayout root,
            @NonNull LinearLayout container, @NonNull EufemiaTextView text) {
        this.root = root;
        this.container = container;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LinearTextBinding bind(@NonNull View rootView) {
        // The cast comes before the lookup, so a wrong root type fails with a ClassCastException
        // even when the text child exists.
        LinearLayout container = (LinearLayout) rootView;

        int id = ViewIds.lineText;
        EufemiaTextView lineText = ViewBindings.findChildViewById(rootView, id);
        if (lineText == null) {
            // The message is a looked-up prefix followed by the resource name of lineText.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException(StringLookup.lookup(11850).concat(missingId));
        }
        return new LinearTextBinding(container, container, lineText);
    }

}
