/*
 * Binds a LinearLayout root that holds a row icon and a title EufemiaTextView; the root doubles as
 * the contentLayout field. bind finds the icon, then the title, and builds the binding only when
 * both exist.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.constants2.ViewIds;
import strings.StringLookup;

public final class LinearImageTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final EufemiaTextView text;

    private LinearImageTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
                                   @NonNull LinearLayout contentLayout, @NonNull EufemiaTextView text) {
        this.root = rootView;
        this.icon = icon;
        this.contentLayout = contentLayout;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LinearImageTextBinding bind(@NonNull View rootView) {
        int id = ViewIds.rowIcon;
        ImageView img = ViewBindings.findChildViewById(rootView, id);
        if (img != null) {
            // Cast only after the icon is found, so with a missing icon the exception reports the
            // icon rather than a type mismatch. contentLayout is this same root.
            LinearLayout layout = (LinearLayout) rootView;

            // Reassigned so that a missing title is reported by the title ID at the throw below.
            id = ViewIds.titleText;
            EufemiaTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                return new LinearImageTextBinding((LinearLayout) rootView, img, layout, title);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(12893).concat(missingId));
    }
}
