/*
 * Binds a LinearLayout root that holds an icon, an inner row layout and two text views. Lookups
 * run in the order rowIcon, rowLayout, rowLabel, rowValue and stop at the first absent child. The
 * root is exposed twice, through getRoot and through the public content field. The row field is a
 * separate child, the one found by the rowLayout id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import strings.StringLookup;

public final class LinearImageTextsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout row;

    /**
     * Same object as root, not a child; row is the inner layout.
     */
    @NonNull
    public final LinearLayout content;

    @NonNull
    public final EufemiaTextView label;

    @NonNull
    public final EufemiaTextView value;

    private LinearImageTextsBinding(@NonNull LinearLayout root,
            @NonNull ImageView icon, @NonNull LinearLayout row,
            @NonNull LinearLayout content, @NonNull EufemiaTextView label,
            @NonNull EufemiaTextView value) {
        this.root = root;
        this.icon = icon;
        this.row = row;
        this.content = content;
        this.label = label;
        this.value = value;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LinearImageTextsBinding bind(@NonNull View rootView) {
        int id = ViewIds.rowIcon;
        ImageView rowIcon = ViewBindings.findChildViewById(rootView, id);
        if (rowIcon != null) {
            id = ViewIds.rowLayout;
            LinearLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
            if (rowLayout != null) {
                // The root is cast only after the icon and row are found, so if either is missing
                // the NullPointerException comes first. A root that is not a LinearLayout fails
                // here with a ClassCastException before the text views are checked.
                LinearLayout linearLayout = (LinearLayout) rootView;
                id = ViewIds.rowLabel;
                EufemiaTextView rowLabel = ViewBindings.findChildViewById(rootView, id);
                if (rowLabel != null) {
                    id = ViewIds.rowValue;
                    EufemiaTextView rowValue = ViewBindings.findChildViewById(rootView, id);
                    if (rowValue != null) {
                        return new LinearImageTextsBinding(linearLayout, rowIcon, rowLayout,
                                linearLayout, rowLabel, rowValue);
                    }
                }
            }
        }

        // id holds the last id tried, which is the missing one; it is ViewIds.rowLabel when only
        // the label is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.lookup(6992).concat(missingId));
    }

}
