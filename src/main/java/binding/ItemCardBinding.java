/*
 * Gives typed access to the six children of an item-card layout: two image views, two nested
 * ConstraintLayouts, and title and subtitle text. A holder comes either from bind on an existing
 * view or from inflate, which inflates LayoutIds.itemCard and then calls bind. bind checks each
 * child in order and throws on the first one absent, so a returned holder always has every field
 * set.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.flow.screens.LayoutIds;
import app.constants2.ViewIds;

import strings.StringLookup;

public final class ItemCardBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView iconView;
    public final ImageView badgeView;
    public final ConstraintLayout cardContainer;
    public final ConstraintLayout detailsContainer;
    public final EufemiaTextView titleView;
    public final EufemiaTextView subtitleView;

    private ItemCardBinding(ConstraintLayout rootView, ImageView iconView, ImageView badgeView,
            ConstraintLayout cardContainer, ConstraintLayout detailsContainer, EufemiaTextView titleView,
            EufemiaTextView subtitleView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.cardContainer = cardContainer;
        this.detailsContainer = detailsContainer;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public static ItemCardBinding bind(View rootView) {
        // Each lookup overwrites id first, which leaves the id of the missing view in place for
        // the error path below.
        int id = ViewIds.cardIcon;
        ImageView iconView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (iconView != null) {
            id = ViewIds.cardBadge;
            ImageView badgeView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (badgeView != null) {
                id = ViewIds.cardContainer;
                ConstraintLayout cardContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (cardContainer != null) {
                    id = ViewIds.cardDetails;
                    ConstraintLayout detailsContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (detailsContainer != null) {
                        id = ViewIds.cardTitle;
                        EufemiaTextView titleView = (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (titleView != null) {
                            id = ViewIds.cardSubtitle;
                            EufemiaTextView subtitleView = (EufemiaTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (subtitleView != null) {
                                return new ItemCardBinding((ConstraintLayout) rootView, iconView, badgeView,
                                        cardContainer, detailsContainer, titleView, subtitleView);
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing id into its resource name for the exception text.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(9612).concat(resourceName));
    }

    /**
     * Inflates with no parent and without attaching, then binds.
     */
    public static ItemCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the card root itself rather than
        // the parent. When attachToParent is true the root is added by hand, which needs a
        // non-null parent.
        View root = inflater.inflate(LayoutIds.itemCard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after the optional addView, so if a child is missing the exception is
        // thrown with the root already attached.
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
