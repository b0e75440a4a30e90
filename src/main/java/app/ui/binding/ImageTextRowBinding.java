/*
 * Looks up an icon and a text view under a LinearLayout root and holds them, plus the root as
 * layout, in final fields. bind throws a NullPointerException naming the first of the two ids it
 * cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.constants2.ViewIds;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import strings.StringLookup;

public final class ImageTextRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    /**
     * The root itself, the same object getRoot returns.
     */
    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final EufemiaTextView text;

    private ImageTextRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
                                @NonNull LinearLayout layout, @NonNull EufemiaTextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.layout = layout;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTextRowBinding bind(@NonNull View rootView) {
        // Holds the id being searched, so the error names the missing child.
        int id;
        missingId:
        {
            id = ViewIds.rowIcon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                // Cast only after the icon is found, so a missing icon is reported before a wrong
                // root type would throw ClassCastException.
                LinearLayout layout = (LinearLayout) rootView;

                id = ViewIds.rowText;
                EufemiaTextView text = ViewBindings.findChildViewById(rootView, id);
                if (text != null) {
                    return new ImageTextRowBinding((LinearLayout) rootView, icon, layout, text);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(12299).concat(missingId));
    }
}
