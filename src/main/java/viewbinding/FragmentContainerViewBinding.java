/*
 * Follows the same flow as FragmentContainerBinding but for the fragment_container_view layout.
 * inflate delegates to inflateAttached, which inflates, optionally adds the view to parent, and
 * binds. bind looks up the fragment_container child and, if it is absent, throws a
 * NullPointerException with StringLookup.get(4946) prefixed to the resource name.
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

public final class FragmentContainerViewBinding implements androidx.viewbinding.ViewBinding
{
    private final ConstraintLayout root;
    public final FragmentContainerView fragmentContainer;

    private FragmentContainerViewBinding(ConstraintLayout root,
            FragmentContainerView fragmentContainer)
    {
        this.root = root;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static FragmentContainerViewBinding inflate(LayoutInflater inflater)
    {
        return inflateAttached(inflater, null, false);
    }

    public static FragmentContainerViewBinding inflateAttached(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent)
    {
        // With attachToRoot false, inflate returns the layout root itself, which bind then casts
        // to ConstraintLayout. With true it would return parent instead.
        View root = inflater.inflate(LayoutIds.fragment_container_view, parent, false);
        // addView on a null parent fails, so passing attachToParent as true needs a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static FragmentContainerViewBinding bind(View rootView)
    {
        FragmentContainerView fragmentContainer =
                (FragmentContainerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, NavActionIds.fragment_container);

        if (fragmentContainer == null)
        {
            String missingId = rootView.getResources().getResourceName(NavActionIds.fragment_container);
            throw new NullPointerException(StringLookup.get(4946).concat(missingId));
        }

        return new FragmentContainerViewBinding((ConstraintLayout) rootView, fragmentContainer);
    }
}
