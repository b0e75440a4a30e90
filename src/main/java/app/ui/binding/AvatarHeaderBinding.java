/*
 * Collects the ten child views of an avatar header and also keeps the root view, so callers can
 * work with all of them as fields. bind checks the avatar first and then casts the root. It then
 * looks up the remaining nine children in a fixed order and returns a holder only when every
 * lookup succeeds. The id of the last lookup attempted is turned into a resource name for the
 * NullPointerException thrown on the first miss. There is no inflate method here, so callers must
 * supply an already inflated view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.core.customviews.AvatarView;

import strings.StringLookup;

import app.constants2.ViewIds;

public final class AvatarHeaderBinding implements ViewBinding {
    /**
     * Same object as contentLayout; getRoot returns it.
     */
    @NonNull private final ConstraintLayout root;

    @NonNull public final AvatarView avatar;
    /**
     * Not a child lookup: bind stores the cast root view both here and in root.
     */
    @NonNull public final ConstraintLayout contentLayout;
    /**
     * Filled from the child with id content_main.
     */
    @NonNull public final ConstraintLayout headerLayout;
    @NonNull public final ImageButton closeButton;
    @NonNull public final ImageView icon;
    @NonNull public final EufemiaTextView titleText;
    @NonNull public final EufemiaTextView subtitleText;
    @NonNull public final Guideline startGuideline;
    @NonNull public final Guideline endGuideline;
    @NonNull public final View topDivider;
    @NonNull public final View bottomDivider;

    private AvatarHeaderBinding(@NonNull ConstraintLayout root, @NonNull AvatarView avatar, @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout headerLayout, @NonNull ImageButton closeButton, @NonNull ImageView icon, @NonNull EufemiaTextView titleText, @NonNull EufemiaTextView subtitleText, @NonNull Guideline startGuideline, @NonNull Guideline endGuideline, @NonNull View topDivider, @NonNull View bottomDivider) {
        this.root = root;
        this.avatar = avatar;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.closeButton = closeButton;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    @NonNull
    public static AvatarHeaderBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so on failure it identifies the first missing child. For
        // example, if everything up to header_end is found but top_divider is missing, the message
        // names top_divider.
        int id;
        id = ViewIds.avatar;
        AvatarView avatar = (AvatarView) ViewBindings.findChildViewById(rootView, id);
        if (avatar != null) {
            // The root is cast right after the avatar is found. A root that is not a
            // ConstraintLayout therefore fails with ClassCastException before any later child is
            // checked, but a missing avatar is still reported as a NullPointerException.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = ViewIds.content_main;
            ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout != null) {
                id = ViewIds.close_button;
                ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                if (closeButton != null) {
                    id = ViewIds.header_icon;
                    ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (icon != null) {
                        id = ViewIds.header_title;
                        EufemiaTextView titleText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = ViewIds.secondary_text;
                            EufemiaTextView subtitleText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
                            if (subtitleText != null) {
                                id = ViewIds.header_start;
                                // Guidelines are looked up and cast like any other child, so the
                                // layout must declare both guidelines with these ids as real
                                // views.
                                Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                if (startGuideline != null) {
                                    id = ViewIds.header_end;
                                    Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                                    if (endGuideline != null) {
                                        id = ViewIds.top_divider;
                                        // The dividers are kept as plain View with no cast, so any
                                        // view type carrying these ids is accepted.
                                        View topDivider = ViewBindings.findChildViewById(rootView, id);
                                        if (topDivider != null) {
                                            id = ViewIds.bottom_divider;
                                            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
                                            if (bottomDivider != null) {
                                                // contentLayout is passed twice, once as root and
                                                // once as the contentLayout field, so both fields
                                                // refer to the same object.
                                                return new AvatarHeaderBinding(contentLayout, avatar, contentLayout, headerLayout, closeButton, icon, titleText, subtitleText, startGuideline, endGuideline, topDivider, bottomDivider);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if the id is not a known resource,
        // which would replace the intended message.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the StringLookup text for this key followed by the full resource name.
        throw new NullPointerException(StringLookup.get(10904).concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
