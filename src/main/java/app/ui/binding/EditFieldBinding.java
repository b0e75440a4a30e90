/*
 * Binds an edit-field layout. The root is cast to ConstraintLayout first. bind then looks up an
 * input view, left and right addons, the edit text and its TextInputLayout, in that order. Three
 * of these children are bound through nested binding classes, and the other two are cast directly.
 * The first missing child stops the chain with a NullPointerException naming its resource id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import no.mivarex.eufemia.library.widget.EufemiaEditText;

import app.constants2.ViewIds;
import strings.StringLookup;

public final class EditFieldBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * bind passes the root here as well, so this is the same object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TwoImageTextBinding2 input;

    /**
     * leftAddon and rightAddon share the type TwoImageTextBinding3 but are bound from two
     * different found views, so they are separate instances.
     */
    @NonNull
    public final TwoImageTextBinding3 leftAddon;

    @NonNull
    public final TwoImageTextBinding3 rightAddon;

    @NonNull
    public final EufemiaEditText editText;

    /**
     * Kept apart from editText, although in Material layouts the TextInputLayout usually wraps the
     * edit text; each is found by its own id.
     */
    @NonNull
    public final TextInputLayout inputLayout;

    private EditFieldBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TwoImageTextBinding2 input,
            @NonNull TwoImageTextBinding3 leftAddon,
            @NonNull TwoImageTextBinding3 rightAddon,
            @NonNull EufemiaEditText editText,
            @NonNull TextInputLayout inputLayout
    ) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.input = input;
        this.leftAddon = leftAddon;
        this.rightAddon = rightAddon;
        this.editText = editText;
        this.inputLayout = inputLayout;
    }

    @NonNull
    public static EditFieldBinding bind(@NonNull View view) {
        // Cast before any lookup, so a wrongly typed root throws ClassCastException before any
        // child is searched for.
        final ConstraintLayout root =
                (ConstraintLayout) view;

        // id is updated before each lookup and read only on failure, to name the child that was
        // not found.
        int id = ViewIds.editFieldInput;

        final View input = ViewBindings.findChildViewById(view, id);
        if (input != null) {
            // Nested binding of the input view; any exception it throws passes out of this bind
            // before the addons are searched for.
            final TwoImageTextBinding2 bindInput =
                    TwoImageTextBinding2.bind(input);

            id = ViewIds.editFieldLeftAddon; // leftAddon
            final View leftAddon = ViewBindings.findChildViewById(view, id);
            if (leftAddon != null) {
                final TwoImageTextBinding3 bindLeftAddon =
                        TwoImageTextBinding3.bind(leftAddon);

                id = ViewIds.editFieldRightAddon; // rightAddon
                final View rightAddon = ViewBindings.findChildViewById(view, id);
                if (rightAddon != null) {
                    final TwoImageTextBinding3 bindRightAddon =
                            TwoImageTextBinding3.bind(rightAddon);

                    id = ViewIds.editFieldEditText; // editText
                    final View editText = ViewBindings.findChildViewById(view, id);
                    if (editText != null) {
                        // The casts succeed only for the exact expected types; a found view of
                        // another type throws ClassCastException, not the missing-view exception.
                        final EufemiaEditText bindEditText =
                                (EufemiaEditText) editText;

                        id = ViewIds.editFieldInputLayout; // inputLayout
                        final View inputLayout = ViewBindings.findChildViewById(view, id);
                        if (inputLayout != null) {
                            final TextInputLayout bindInputLayout =
                                    (TextInputLayout) inputLayout;

                            // Reached only when all five lookups succeed. The argument order must
                            // match the constructor, because the two TwoImageTextBinding3 values
                            // could be swapped without any compile error.
                            return new EditFieldBinding(
                                    root,
                                    root, // contentLayout
                                    bindInput,
                                    bindLeftAddon,
                                    bindRightAddon,
                                    bindEditText,
                                    bindInputLayout
                            );
                        }
                    }
                }
            }
        }

        // Builds the failure message from the text returned by StringLookup.get and the resource
        // name of the id that failed.
        final String r = view.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(14997).concat(r));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
