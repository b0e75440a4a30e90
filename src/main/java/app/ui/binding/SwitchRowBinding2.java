/*
 * Typed access to the views of a switch row whose root is a ConstraintLayout. bind looks up the
 * icon, toggle, spacer, title and subtitle by id, in that order, and returns a binding only if all
 * five are found. The first missing view ends the lookup with a NullPointerException naming its
 * resource. getRoot returns the layout that was passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.constants2.ViewIds;

import no.mivarex.eufemia.library.widget.EufemiaSwitch;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class SwitchRowBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView icon;

    public final EufemiaSwitch toggle;

    public final Space spacer;

    public final EufemiaTextView title;

    public final EufemiaTextView subtitle;

    private SwitchRowBinding2(
            final ConstraintLayout rootView,
            final ImageView icon,
            final EufemiaSwitch toggle,
            final Space spacer,
            final EufemiaTextView title,
            final EufemiaTextView subtitle) {

        this.rootView = rootView;
        this.icon = icon;
        this.toggle = toggle;
        this.spacer = spacer;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * rootView must be a ConstraintLayout, or the cast on success throws ClassCastException. The
     * views are searched among rootView's children.
     */
    public static SwitchRowBinding2 bind(final View rootView) {

        // Holds the id of the view currently looked up, so a missing one can be reported.
        int id = ViewIds.switchRowIcon;

        final ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);

        if (imageView != null) {

            // id is updated before each lookup, so after a failed one it still holds the id that
            // was not found. For example, a missing spacer leaves switchRowSpacer for the message.
            id = ViewIds.switchRowToggle;

            final EufemiaSwitch eufemiaSwitch = (EufemiaSwitch) ViewBindings.findChildViewById(rootView, id);

            if (eufemiaSwitch != null) {

                id = ViewIds.switchRowSpacer;

                final Space space = (Space) ViewBindings.findChildViewById(rootView, id);

                if (space != null) {

                    id = ViewIds.switchRowTitle;

                    final EufemiaTextView titleView = (EufemiaTextView) ViewBindings.findChildViewById(
                            rootView,
                            id);

                    if (titleView != null) {

                        id = ViewIds.switchRowSubtitle;

                        final EufemiaTextView subtitleView = (EufemiaTextView) ViewBindings.findChildViewById(
                                rootView,
                                id);

                        if (subtitleView != null) {

                            return new SwitchRowBinding2((ConstraintLayout) rootView, imageView, eufemiaSwitch, space, titleView, subtitleView);
                        }
                    }
                }
            }
        }

        final String missingId;

        // getResourceName turns the failing id into its resource name for the message. It can
        // itself throw if the resources do not know the id.
        missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException(StringLookup.get(1577).concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {

        return this.rootView;
    }
}
