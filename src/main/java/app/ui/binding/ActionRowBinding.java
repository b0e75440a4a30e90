/*
 * Gives typed access to the six child views of the action row layout, so callers read fields
 * instead of searching the view tree. inflate builds the layout for a parent and passes the new
 * view to bind. bind looks up each child by id in a fixed order and builds the holder only when
 * every child is present. The first child that cannot be found stops the search, and a
 * NullPointerException reports that child's resource name. All fields are final and set once in
 * the private constructor, so the only way to get an instance is through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import strings.StringLookup;

import app.flow.screens.LayoutIds;
import app.constants2.ViewIds;

public final class ActionRowBinding implements ViewBinding {
    /**
     * The top-level view that getRoot returns; it is the same object that was passed to bind, cast
     * to ConstraintLayout.
     */
    @NonNull private final ConstraintLayout root;

    @NonNull public final EufemiaButton primaryButton;
    @NonNull public final ImageView icon;
    @NonNull public final Space spacer;
    @NonNull public final EufemiaTextView titleText;
    @NonNull public final EufemiaTextView subtitleText;
    @NonNull public final EufemiaButton actionButton;

    private ActionRowBinding(@NonNull ConstraintLayout root, @NonNull EufemiaButton primaryButton, @NonNull ImageView icon, @NonNull Space spacer, @NonNull EufemiaTextView titleText, @NonNull EufemiaTextView subtitleText, @NonNull EufemiaButton actionButton) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.icon = icon;
        this.spacer = spacer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
    }

    @NonNull
    public static ActionRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets the parent supply layout params. It also
        // makes inflate return the row itself rather than the parent, and bind needs the row as
        // its root.
        View view = inflater.inflate(LayoutIds.action_row, parent, false);
        if (attachToParent) {
            // The view is attached only after inflation, so with attachToParent true the parent
            // gains the row and bind still gets the row view.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActionRowBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup, so when control falls out of the nested checks it
        // names the first child that is missing. For example, if primary_button and ic_icon_view
        // are found but icon_spacer is not, id is still icon_spacer when the error is built.
        int id;
        id = ViewIds.primary_button;
        EufemiaButton primaryButton = (EufemiaButton) ViewBindings.findChildViewById(rootView, id);
        if (primaryButton != null) {
            id = ViewIds.ic_icon_view;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = ViewIds.icon_spacer;
                Space spacer = (Space) ViewBindings.findChildViewById(rootView, id);
                if (spacer != null) {
                    id = ViewIds.tv_title;
                    EufemiaTextView titleText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = ViewIds.tv_subtitle;
                        EufemiaTextView subtitleText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            id = ViewIds.action_button;
                            EufemiaButton actionButton = (EufemiaButton) ViewBindings.findChildViewById(rootView, id);
                            if (actionButton != null) {
                                // The root is cast only after all six children are found, so a
                                // root that is not a ConstraintLayout throws ClassCastException
                                // here rather than the NullPointerException below.
                                return new ActionRowBinding((ConstraintLayout) rootView, primaryButton, icon, spacer, titleText, subtitleText, actionButton);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name and throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the StringLookup text for this key with the resource name appended
        // directly; no separator is added here.
        throw new NullPointerException(StringLookup.get(6919).concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
