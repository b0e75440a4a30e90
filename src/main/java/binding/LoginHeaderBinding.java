/*
 * Binds a login header layout rooted in a ConstraintLayout to its icon, title, subtitle and
 * divider views. bind resolves them in that order, returns a holder only when all four exist, and
 * otherwise throws with the resource name of the first missing id.
 */
package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.ViewIds;

import strings.StringLookup;

public final class LoginHeaderBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView iconView;
    public final EufemiaTextView titleView;
    public final EufemiaTextView subtitleView;
    public final View dividerView;

    private LoginHeaderBinding(ConstraintLayout rootView, ImageView iconView, EufemiaTextView titleView,
            EufemiaTextView subtitleView, View dividerView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dividerView = dividerView;
    }

    public static LoginHeaderBinding bind(View rootView) {
        // The id in effect at the failure line is the last one assigned, which is the view whose
        // lookup failed.
        int id = ViewIds.headerIcon;
        ImageView iconView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (iconView != null) {
            // The title and divider use the shared ids ViewIds.titleText and ViewIds.divider,
            // which ProgressButtonBinding also binds, as its message view and top separator.
            id = ViewIds.titleText;
            EufemiaTextView titleView = (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
                id = ViewIds.headerSubtitle;
                EufemiaTextView subtitleView = (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (subtitleView != null) {
                    id = ViewIds.divider;
                    View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (dividerView != null) {
                        return new LoginHeaderBinding((ConstraintLayout) rootView, iconView, titleView,
                                subtitleView, dividerView);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(9641).concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
