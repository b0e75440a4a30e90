/*
 * Inflates or binds a scrolling screen whose ScrollView root holds an action button, a divider, an
 * icon and three text views. The inflate overloads build the tree from LayoutIds.scrollButton and
 * pass it to bind. bind looks up the six children in a fixed order and creates the binding only
 * when every one is found. Otherwise it throws a NullPointerException naming the first missing
 * child's resource.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.flow.screens.LayoutIds;
import app.flow.screens.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class ScrollButtonBinding implements ViewBinding {
    private final ScrollView rootView;
    public final EufemiaButton actionButton;
    /**
     * Plain View, so any kind of view with this id is accepted without a cast.
     */
    public final View divider;
    public final ImageView icon;
    public final EufemiaTextView titleText;
    public final EufemiaTextView bodyText;
    public final EufemiaTextView footerText;

    private ScrollButtonBinding(
            ScrollView rootViewArg,
            EufemiaButton actionButtonArg,
            View dividerArg,
            ImageView iconArg,
            EufemiaTextView titleTextArg,
            EufemiaTextView bodyTextArg,
            EufemiaTextView footerTextArg) {
        this.rootView = rootViewArg;
        this.actionButton = actionButtonArg;
        this.divider = dividerArg;
        this.icon = iconArg;
        this.titleText = titleTextArg;
        this.bodyText = bodyTextArg;
        this.footerText = footerTextArg;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static ScrollButtonBinding inflate(LayoutInflater inflater) {
        // No parent and no attach; the inflated root's XML layout parameters are dropped, since
        // there is no parent to generate them.
        return inflate(inflater, null, false);
    }

    public static ScrollButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the parent only supplies layout parameters; attaching
        // is done on the next line.
        View root = inflater.inflate(LayoutIds.scrollButton, parent, false);
        // parent must be non-null when attachToParent is true; the view is added before bind, so a
        // bind failure leaves it in the parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ScrollButtonBinding bind(View rootView) {
        // id is reassigned before each lookup. For example, with the button, divider and icon
        // present but no title, it ends as ResourceIds.scrollTitleText and that name is reported.
        int id = ResourceIds.actionButton;
        EufemiaButton actionButton = (EufemiaButton) ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = ResourceIds.scrollDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = ResourceIds.scrollIcon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    id = ResourceIds.scrollTitleText;
                    EufemiaTextView titleText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = ResourceIds.scrollBodyText;
                        EufemiaTextView bodyText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
                        if (bodyText != null) {
                            id = ResourceIds.scrollFooterText;
                            EufemiaTextView footerText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
                            if (footerText != null) {
                                return new ScrollButtonBinding(
                                        (ScrollView) rootView,
                                        actionButton,
                                        divider,
                                        icon,
                                        titleText,
                                        bodyText,
                                        footerText);
                            }
                        }
                    }
                }
            }
        }
        // Reports the id of the first view that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is a looked-up prefix joined to the resource name in package:type/entry
        // form.
        throw new NullPointerException(StringLookup.lookup(3370).concat(missingId));
    }
}
