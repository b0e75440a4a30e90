/*
 * Creates or binds the fragment_container layout and exposes its single FragmentContainerView.
 * inflate and inflateAttached inflate the layout and then call bind. bind fails with a
 * NullPointerException built from StringLookup.get(4964) and the resource name when the
 * fragment_container child is missing.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.flow.screens.LayoutIds;
import identity.errors.NavActionIds;

import strings.StringLookup;

public final class FragmentContainerBinding implements androidx.viewbinding.ViewBinding
{
    private final ConstraintLayout root;
    public final FragmentContainerView fragmentContainer;

    private FragmentContainerBinding(ConstraintLayout root,
            FragmentContainerView fragmentContainer)
    {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static FragmentContainerBinding inflate(LayoutInflater inflater)
    {
        // Passes a null parent and false, so the view gets no layout params from a parent and is
        // not attached anywhere.
        return inflateAttached(inflater, null, false);
    }

    public static FragmentContainerBinding inflateAttached(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent)
    {
        // The layout is always inflated with attachToRoot false, so parent only supplies layout
        // params and root stays the inflated view. Attaching is done by addView below, so parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.fragment_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static FragmentContainerBinding bind(View rootView)
    {
        FragmentContainerView fragmentContainer =
                (FragmentContainerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, NavActionIds.fragment_container);

        if (fragmentContainer == null)
        {
            String missingId = rootView.getResources().getResourceName(NavActionIds.fragment_container);
            throw new NullPointerException(StringLookup.get(4964).concat(missingId));
        }

        return new FragmentContainerBinding((ConstraintLayout) rootView, fragmentContainer);
    }
}
