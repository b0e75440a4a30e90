/*
 * Binds an image-and-text row: two nested ConstraintLayouts, two icons, title and subtitle text
 * views, and a divider. bind looks each one up in that order, and each lookup runs only if the
 * previous one found a view. The first miss ends in a NullPointerException that carries the
 * missing view's resource name. The root is cast to ConstraintLayout only when building the
 * result.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.ViewIds;
import strings.StringLookup;

public final class ImageTextBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * A child found by ViewIds.imageTextContent, so unlike some sibling bindings it is a different
     * object from the root.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Also a real child looked up by its own id; it need not be nested inside contentLayout, since
     * both are searched for from the root.
     */
    @NonNull
    public final ConstraintLayout secondaryLayout;

    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final ImageView iconSecond;

    @NonNull
    public final EufemiaTextView titleText;

    @NonNull
    public final EufemiaTextView subtitleText;

    /**
     * Kept as plain View with no cast, so any view type with this id is accepted.
     */
    @NonNull
    public final View divider;

    private ImageTextBinding3(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ConstraintLayout secondaryLayout,
            @NonNull ImageView iconFirst,
            @NonNull ImageView iconSecond,
            @NonNull EufemiaTextView titleText,
            @NonNull EufemiaTextView subtitleText,
            @NonNull View divider
    ) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.secondaryLayout = secondaryLayout;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }

    @NonNull
    public static ImageTextBinding3 bind(@NonNull View view) {
        // id starts at the first child's id and is reassigned before each later lookup; it is read
        // only when building the failure message.
        int id = ViewIds.imageTextContent;

        final View contentLayout = ViewBindings.findChildViewById(view, id);
        if (contentLayout != null) {
            // The cast succeeds only if the found view really is a ConstraintLayout; any other
            // type throws ClassCastException rather than the missing-view exception.
            final ConstraintLayout bindContentLayout =
                    (ConstraintLayout) contentLayout;

            id = ViewIds.imageTextSecondary; // secondaryLayout
            final View secondaryLayout = ViewBindings.findChildViewById(view, id);
            if (secondaryLayout != null) {
                final ConstraintLayout bindSecondaryLayout =
                        (ConstraintLayout) secondaryLayout;

                id = ViewIds.imageTextIconFirst; // iconFirst
                final View iconFirst = ViewBindings.findChildViewById(view, id);
                if (iconFirst != null) {
                    // The icon casts accept ImageView and its subclasses; the text casts below
                    // require EufemiaTextView or a subclass of it.
                    final ImageView bindIconFirst =
                            (ImageView) iconFirst;

                    id = ViewIds.imageTextIconSecond; // iconSecond
                    final View iconSecond = ViewBindings.findChildViewById(view, id);
                    if (iconSecond != null) {
                        final ImageView bindIconSecond =
                                (ImageView) iconSecond;

                        id = ViewIds.imageTextTitle; // titleText
                        final View titleText = ViewBindings.findChildViewById(view, id);
                        if (titleText != null) {
                            final EufemiaTextView bindTitleText =
                                    (EufemiaTextView) titleText;

                            id = ViewIds.imageTextSubtitle; // subtitleText
                            final View subtitleText = ViewBindings.findChildViewById(view, id);
                            if (subtitleText != null) {
                                final EufemiaTextView bindSubtitleText =
                                        (EufemiaTextView) subtitleText;

                                id = ViewIds.imageTextDivider; // divider
                                // The last lookup. Its result is used uncast, so only its presence
                                // is checked.
                                final View divider = ViewBindings.findChildViewById(view, id);

                                if (divider != null) {
                                    // All seven lookups succeeded. The two ConstraintLayout, two
                                    // ImageView and two EufemiaTextView pairs must stay in
                                    // constructor order, because a swap inside a pair would
                                    // compile but bind the wrong views.
                                    return new ImageTextBinding3(
                                            (ConstraintLayout) view,
                                            bindContentLayout,
                                            bindSecondaryLayout,
                                            bindIconFirst,
                                            bindIconSecond,
                                            bindTitleText,
                                            bindSubtitleText,
                                            divider
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached on the first null lookup; id still holds that lookup's id, and its resource name
        // follows the text from StringLookup.get.
        final String r = view.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(14774).concat(r));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
