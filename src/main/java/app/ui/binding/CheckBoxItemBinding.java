/*
 * Looks up a check box, an icon and two text views under a LinearLayout root and holds them in
 * final fields. bind searches for them in that order and, at the first absent one, throws a
 * NullPointerException with that id's resource name appended to a looked-up message. No layout
 * field is kept, so the root is reached only through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.constants2.ViewIds;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import strings.StringLookup;

public final class CheckBoxItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final EufemiaTextView textOne;

    @NonNull
    public final EufemiaTextView textTwo;

    private CheckBoxItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
                                @NonNull ImageView icon, @NonNull EufemiaTextView textOne,
                                @NonNull EufemiaTextView textTwo) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.icon = icon;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckBoxItemBinding bind(@NonNull View rootView) {
        // Holds the id of the child being searched, so the error below names the first one
        // missing.
        int id;
        missingId:
        {
            id = ViewIds.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox != null) {
                id = ViewIds.checkBoxIcon;
                ImageView icon = ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    id = ViewIds.checkBoxTextOne;
                    EufemiaTextView textOne = ViewBindings.findChildViewById(rootView, id);
                    if (textOne != null) {
                        id = ViewIds.checkBoxTextTwo;
                        EufemiaTextView textTwo = ViewBindings.findChildViewById(rootView, id);
                        if (textTwo != null) {

                            // The root is cast only after all four children are found; a root that
                            // is not a LinearLayout then throws ClassCastException rather than the
                            // missing-id error.
                            return new CheckBoxItemBinding((LinearLayout) rootView, checkBox, icon,
                                    textOne, textTwo);
                        }
                    }
                }
            }
        }
        // For example, if the check box and icon exist but the first text does not, id is
        // ViewIds.checkBoxTextOne here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(13047).concat(missingId));
    }
}
