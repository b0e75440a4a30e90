/*
 * Binds an inflated form layout to typed references. bind searches rootView for submit_button,
 * input_field, icon_view, form_title_text and form_subtitle_text in that order, then builds the
 * binding through the private constructor. The first id that cannot be found stops the call with a
 * NullPointerException whose message is StringLookup.get(4919) followed by that id's resource
 * name. Its shape matches EditTextFormAltBinding except for the input field id and that prefix.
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

public final class EditTextFormBinding implements androidx.viewbinding.ViewBinding
{
    /**
     * Private and handed out by getRoot; it is the rootView from bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout root;
    public final EufemiaButton submitButton;
    public final EufemiaEditText inputField;
    public final ImageView iconView;
    public final EufemiaTextView titleText;
    public final EufemiaTextView subtitleText;

    /**
     * No checks here: bind is its only caller and never passes null.
     */
    private EditTextFormBinding(ConstraintLayout root,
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

    public static EditTextFormBinding bind(View rootView)
    {
        EufemiaButton submitButton =
                (EufemiaButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, NavActionIds.submit_button);
        if (submitButton == null)
        {
            // getResourceName resolves the int id to its full resource name, so the message shows
            // which view was absent and no later lookup runs.
            String missingId = rootView.getResources().getResourceName(NavActionIds.submit_button);
            throw new NullPointerException(StringLookup.get(4919).concat(missingId));
        }

        // A layout that carries alt_input_field but no input_field fails here, since this binding
        // looks only for input_field.
        EufemiaEditText inputField =
                (EufemiaEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, NavActionIds.input_field);
        if (inputField == null)
        {
            String missingId = rootView.getResources().getResourceName(NavActionIds.input_field);
            throw new NullPointerException(StringLookup.get(4919).concat(missingId));
        }

        ImageView iconView =
                (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, NavActionIds.icon_view);
        if (iconView == null)
        {
            String missingId = rootView.getResources().getResourceName(NavActionIds.icon_view);
            throw new NullPointerException(StringLookup.get(4919).concat(missingId));
        }

        EufemiaTextView titleText =
                (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, NavActionIds.form_title_text);
        if (titleText == null)
        {
            String missingId = rootView.getResources().getResourceName(NavActionIds.form_title_text);
            throw new NullPointerException(StringLookup.get(4919).concat(missingId));
        }

        EufemiaTextView subtitleText =
                (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, NavActionIds.form_subtitle_text);
        if (subtitleText == null)
        {
            String missingId = rootView.getResources().getResourceName(NavActionIds.form_subtitle_text);
            throw new NullPointerException(StringLookup.get(4919).concat(missingId));
        }

        // Requires rootView to be a ConstraintLayout; any other class throws a ClassCastException
        // after all five lookups succeeded.
        return new EditTextFormBinding((ConstraintLayout) rootView, submitButton, inputField,
                iconView, titleText, subtitleText);
    }
}
