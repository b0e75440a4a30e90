/*
 * Binds an input-field layout, whose root must be a ConstraintLayout, to typed references for its
 * label, hint, edit field, TextInputLayout and error view. bind looks up the five children by id
 * in that order and builds the holder only when all of them are found. Otherwise it throws, naming
 * the first missing id. getRoot returns the bound root.
 */
package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import no.mivarex.eufemia.library.widget.EufemiaEditText;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.ViewIds;

import strings.StringLookup;

public final class InputFieldBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;
    public final EufemiaTextView labelView;
    public final EufemiaTextView hintView;
    public final EufemiaEditText inputField;
    public final TextInputLayout inputLayout;
    public final EufemiaTextView errorView;

    /**
     * Private, so every instance comes from bind and holds five non-null children.
     */
    private InputFieldBinding(ConstraintLayout rootView, EufemiaTextView labelView, EufemiaTextView hintView,
            EufemiaEditText inputField, TextInputLayout inputLayout, EufemiaTextView errorView) {
        this.rootView = rootView;
        this.labelView = labelView;
        this.hintView = hintView;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.errorView = errorView;
    }

    public static InputFieldBinding bind(View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null it still holds that
        // view's id, and no later view is searched.
        int id = ViewIds.inputLabel;
        EufemiaTextView labelView = (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (labelView != null) {
            id = ViewIds.inputHint;
            EufemiaTextView hintView = (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (hintView != null) {
                id = ViewIds.inputField;
                EufemiaEditText inputField = (EufemiaEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (inputField != null) {
                    id = ViewIds.inputLayout;
                    TextInputLayout inputLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (inputLayout != null) {
                        id = ViewIds.inputError;
                        EufemiaTextView errorView = (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (errorView != null) {
                            // The child casts above and this root cast throw ClassCastException if
                            // the layout has a view of a different type at that place.
                            return new InputFieldBinding((ConstraintLayout) rootView, labelView, hintView,
                                    inputField, inputLayout, errorView);
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; the failing id is turned into its resource name and
        // appended to the looked-up message, so a missing error view reports the name of
        // ViewIds.inputError.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(9602).concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
