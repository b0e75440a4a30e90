/*
 * Binds a layout whose children are inflated directly into a caller-supplied parent. inflateInto
 * inflates image_buttons into parent and then binds parent itself, so getRoot returns that parent.
 * bind finds two ImageButtons, a ConstraintLayout and a text view by id. It throws a
 * NullPointerException with StringLookup.get(4945) plus the resource name for the first one
 * missing.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.flow.screens.LayoutIds;
import identity.errors.NavActionIds;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import strings.StringLookup;

public final class ImageButtonsBinding implements androidx.viewbinding.ViewBinding
{
    /**
     * Typed as View rather than ConstraintLayout because bind stores rootView without a cast, so
     * any view type can be the root.
     */
    private final View root;
    public final ImageButton primaryButton;
    public final ImageButton secondaryButton;
    public final ConstraintLayout contentLayout;
    public final EufemiaTextView textView;

    private ImageButtonsBinding(View root, ImageButton primaryButton,
            ImageButton secondaryButton, ConstraintLayout contentLayout,
            EufemiaTextView textView)
    {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.contentLayout = contentLayout;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static ImageButtonsBinding inflateInto(LayoutInflater inflater,
            ViewGroup parent)
    {
        // A null parent is rejected before inflation with the message "parent", since the inflated
        // children need a parent to be added to.
        if (parent == null)
            throw new NullPointerException("parent");
        // The two-argument inflate attaches the inflated views to a non-null parent, which is why
        // parent, not the inflate result, is bound next.
        inflater.inflate(LayoutIds.image_buttons, parent);

        return bind(parent);
    }

    public static ImageButtonsBinding bind(View rootView)
    {
        ImageButton primaryButton =
                (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, NavActionIds.primary_button);
        // Lookups run in field order, so a missing primary_button throws before secondary_button
        // is searched.
        if (primaryButton == null)
        {
            String missingId = rootView.getResources().getResourceName(NavActionIds.primary_button);
            throw new NullPointerException(StringLookup.get(4945).concat(missingId));
        }

        ImageButton secondaryButton =
                (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, NavActionIds.secondary_button);
        if (secondaryButton == null)
        {
            String missingId = rootView.getResources().getResourceName(NavActionIds.secondary_button);
            throw new NullPointerException(StringLookup.get(4945).concat(missingId));
        }

        ConstraintLayout contentLayout =
                (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, NavActionIds.content_layout);
        if (contentLayout == null)
        {
            String missingId = rootView.getResources().getResourceName(NavActionIds.content_layout);
            throw new NullPointerException(StringLookup.get(4945).concat(missingId));
        }

        EufemiaTextView textView =
                (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, NavActionIds.text_view);
        if (textView == null)
        {
            String missingId = rootView.getResources().getResourceName(NavActionIds.text_view);
            throw new NullPointerException(StringLookup.get(4945).concat(missingId));
        }

        // rootView is passed in uncast, so this binding accepts any View that contains all four
        // ids.
        return new ImageButtonsBinding(rootView, primaryButton, secondaryButton, contentLayout,
                textView);
    }
}
