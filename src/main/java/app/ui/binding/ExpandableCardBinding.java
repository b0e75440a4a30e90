/*
 * Binds the children of an expandable card, whose root ConstraintLayout is exposed both as root
 * and as contentLayout. bind casts the root first and then looks up six children in a fixed order.
 * It returns the holder only when all six exist, and otherwise throws a NullPointerException
 * naming the first missing id. The description is held as an ExpandableTextView, while the title
 * and action text use the plain text view type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.common.view.widgets.ExpandableTextView;

import strings.StringLookup;

import app.constants2.ViewIds;

public final class ExpandableCardBinding implements ViewBinding {
    @NonNull private final ConstraintLayout root;

    /**
     * Same object as root; bind passes the cast root view for both.
     */
    @NonNull public final ConstraintLayout contentLayout;
    /**
     * Filled from the child with id card_content.
     */
    @NonNull public final ConstraintLayout footerLayout;
    /**
     * Filled from the child with id card_action.
     */
    @NonNull public final CardView card;
    @NonNull public final ImageView icon;
    @NonNull public final EufemiaTextView titleText;
    @NonNull public final ExpandableTextView descriptionText;
    /**
     * Filled from the child with id secondary_text.
     */
    @NonNull public final EufemiaTextView actionText;

    private ExpandableCardBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout footerLayout, @NonNull CardView card, @NonNull ImageView icon, @NonNull EufemiaTextView titleText, @NonNull ExpandableTextView descriptionText, @NonNull EufemiaTextView actionText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.card = card;
        this.icon = icon;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.actionText = actionText;
    }

    @NonNull
    public static ExpandableCardBinding bind(@NonNull View rootView) {
        int id;
        // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even if every child is present.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        // From here, id tracks the latest lookup. If card_content, card_action and image_view_info
        // are found but tv_card_title is not, the error names tv_card_title.
        id = ViewIds.card_content;
        ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (footerLayout != null) {
            id = ViewIds.card_action;
            CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (card != null) {
                id = ViewIds.image_view_info;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    id = ViewIds.tv_card_title;
                    EufemiaTextView titleText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = ViewIds.tv_card_description;
                        ExpandableTextView descriptionText = (ExpandableTextView) ViewBindings.findChildViewById(rootView, id);
                        if (descriptionText != null) {
                            id = ViewIds.secondary_text;
                            EufemiaTextView actionText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
                            if (actionText != null) {
                                // contentLayout fills both the first and second constructor
                                // arguments, so root and contentLayout are the same object.
                                return new ExpandableCardBinding(contentLayout, contentLayout, footerLayout, card, icon, titleText, descriptionText, actionText);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(10891).concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
