/*
 * Binds the ten child views of a list item inside a ConstraintLayout root, and stores the root as
 * both root and contentLayout. bind checks the button first, casts the root, and then looks up the
 * remaining children in a fixed order. The holder is built only when every lookup succeeds. The
 * first child that is missing ends the search and is named in the NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import strings.StringLookup;

import app.constants2.ViewIds;

public final class ListItemBinding implements ViewBinding {
    @NonNull private final ConstraintLayout root;

    @NonNull public final EufemiaButton button;
    /**
     * Same object as root; bind passes the cast root view for both.
     */
    @NonNull public final ConstraintLayout contentLayout;
    /**
     * Filled from the child with id list_item_header.
     */
    @NonNull public final ConstraintLayout headerLayout;
    /**
     * Filled from the child with id list_item_label_text, which must be a ConstraintLayout or the
     * cast throws ClassCastException.
     */
    @NonNull public final ConstraintLayout footerLayout;
    @NonNull public final ImageButton menuButton;
    @NonNull public final ImageView avatar;
    @NonNull public final EufemiaTextView titleText;
    @NonNull public final EufemiaTextView subtitleText;
    /**
     * Filled from the child with id tv_description.
     */
    @NonNull public final EufemiaTextView detailText;
    @NonNull public final EufemiaTextView statusText;

    private ListItemBinding(@NonNull ConstraintLayout root, @NonNull EufemiaButton button, @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout footerLayout, @NonNull ImageButton menuButton, @NonNull ImageView avatar, @NonNull EufemiaTextView titleText, @NonNull EufemiaTextView subtitleText, @NonNull EufemiaTextView detailText, @NonNull EufemiaTextView statusText) {
        this.root = root;
        this.button = button;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.menuButton = menuButton;
        this.avatar = avatar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.statusText = statusText;
    }

    @NonNull
    public static ListItemBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, after a miss, it names that child. For example, if
        // everything through list_item_subtitle is found but tv_description is not, the error
        // names tv_description and tv_status is never checked.
        int id;
        id = ViewIds.list_item_button;
        EufemiaButton button = (EufemiaButton) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            // The root is cast once the button exists, so a wrong root type surfaces as
            // ClassCastException before the other children are checked.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = ViewIds.list_item_header;
            ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout != null) {
                id = ViewIds.list_item_label_text;
                ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (footerLayout != null) {
                    id = ViewIds.ic_menu;
                    ImageButton menuButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                    if (menuButton != null) {
                        id = ViewIds.image_view_avatar;
                        ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (avatar != null) {
                            id = ViewIds.list_item_title;
                            EufemiaTextView titleText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
                            if (titleText != null) {
                                id = ViewIds.list_item_subtitle;
                                EufemiaTextView subtitleText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
                                if (subtitleText != null) {
                                    id = ViewIds.tv_description;
                                    EufemiaTextView detailText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (detailText != null) {
                                        id = ViewIds.tv_status;
                                        EufemiaTextView statusText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (statusText != null) {
                                            // contentLayout is passed for both root and
                                            // contentLayout, so the two fields share one
                                            // reference.
                                            return new ListItemBinding(contentLayout, button, contentLayout, headerLayout, footerLayout, menuButton, avatar, titleText, subtitleText, detailText, statusText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry name and throws Resources.NotFoundException
        // for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(10884).concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
