/*
 * Looks up one radio button under a ConstraintLayout root and holds it in a final field; bind
 * throws a NullPointerException naming its id when it is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.constants2.ViewIds;

import strings.StringLookup;

public final class RadioButtonItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RadioButton radioButton;

    private RadioButtonItemBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull RadioButton radioButton) {
        this.rootView = rootView;
        this.radioButton = radioButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioButtonItemBinding bind(@NonNull View rootView) {
        // Holds the only id searched, so any failure message names the radio button.
        int id;
        missingId:
        {
            id = ViewIds.radioButton;
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton != null) {

                // The root is cast only after the radio button is found; a wrong root type then
                // throws ClassCastException.
                return new RadioButtonItemBinding((ConstraintLayout) rootView, radioButton);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(12307).concat(missingId));
    }
}
