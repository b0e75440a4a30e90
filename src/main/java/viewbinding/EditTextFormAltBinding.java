/*
 * Binds an inflated form layout to typed references. bind finds a submit button, an input field,
 * an icon and two text views by id, in that order, and passes them with the root to the private
 * constructor. A missing id aborts with a NullPointerException carrying StringLookup.get(4906)
 * plus the id's resource name. It differs from EditTextFormBinding only in reading the input field
 * from alt_input_field and in that message prefix.
 */
package viewbinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import identity.errors.NavActionIds;
import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaEditText;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import strings.StringLookup;

public final class EditTextFormAltBinding implements androidx.viewbinding.ViewBinding
{
    /**
     * Private and exposed through getRoot; it is the rootView given to bind, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout root;
    public final EufemiaButton submitButton;
    public final EufemiaEditText inputField;
    public final ImageView iconView;
    public final EufemiaTextView titleText;
    public final EufemiaTextView subtitleText;

    /**
     * Reached only from bind, which has already checked every child for null.
     */
    private EditTextFormAltBinding(ConstraintLayout root,
            EufemiaButton submitButton, EufemiaEditText inputField,
            ImageView iconView, EufemiaTextView titleText,
            EufemiaTextView subtitleText)
    {
        this.root = root;
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static EditTextFormAltBinding bind(View rootView)
    {
        // Each lookup is cast at once, so a matching id on a view of another class throws a
        // ClassCastException rather than the NullPointerException.
        EufemiaButton submitButton =
                (EufemiaButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, NavActionIds.submit_button);
        if (submitButton == null)
        {
            String missingId = rootView.getResources().getResourceName(NavActionIds.submit_button);
            throw new NullPointerException(StringLookup.get(4906).concat(missingId));
        }

        // Looks for alt_input_field, not input_field, so a layout that only has input_field fails
        // here after submitButton was already found.
        EufemiaEditText inputField =
                (EufemiaEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, NavActionIds.alt_input_field);
        if (inputField == null)
        {
            String missingId = rootView.getResources().getResourceName(NavActionIds.alt_input_field);
            throw new NullPointerException(StringLookup.get(4906).concat(missingId));
        }

        ImageView iconView =
                (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, NavActionIds.icon_view);
        if (iconView == null)
        {
            String missingId = rootView.getResources().getResourceName(NavActionIds.icon_view);
            throw new NullPointerException(StringLookup.get(4906).concat(missingId));
        }

        EufemiaTextView titleText =
                (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, NavActionIds.form_title_text);
        if (titleText == null)
        {
            String missingId = rootView.getResources().getResourceName(NavActionIds.form_title_text);
            throw new NullPointerException(StringLookup.get(4906).concat(missingId));
        }

        EufemiaTextView subtitleText =
                (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, NavActionIds.form_subtitle_text);
        if (subtitleText == null)
        {
            // Worked case: if only form_subtitle_text is absent, four views are found and then
            // dropped, and the message is the prefix followed by that view's resource name.
            String missingId = rootView.getResources().getResourceName(NavActionIds.form_subtitle_text);
            throw new NullPointerException(StringLookup.get(4906).concat(missingId));
        }

        // A rootView that is not a ConstraintLayout fails this cast even when all five children
        // exist.
        return new EditTextFormAltBinding((ConstraintLayout) rootView, submitButton, inputField,
                iconView, titleText, subtitleText);
    }
}
