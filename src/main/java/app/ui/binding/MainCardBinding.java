/*
 * Binds a ConstraintLayout card that holds four images, a nested panel, a ShimmerLayout, a switch
 * and three text views. bind checks the children one at a time in a fixed order and returns only
 * when all ten lookups succeed. Otherwise it throws with the name of the first missing id. The
 * panel child is handed to ImageTextBinding2.bind as soon as it is found, so its own checks run
 * between the panel and shimmer lookups. Root and container are the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import io.supercharge.shimmerlayout.ShimmerLayout;

import no.mivarex.eufemia.library.widget.EufemiaSwitch;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import strings.StringLookup;

public final class MainCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout container;

    /**
     * The four image fields hold, in order, the views found by the primaryImage, leadingImage,
     * thumbnailImage and extraImage ids.
     */
    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final ImageView fourthImage;

    /**
     * Nested binding over the child found by the panelLayout id.
     */
    @NonNull
    public final ImageTextBinding2 panel;

    @NonNull
    public final ShimmerLayout shimmer;

    /**
     * View found by the optionSwitch id.
     */
    @NonNull
    public final EufemiaSwitch toggle;

    @NonNull
    public final EufemiaTextView titleText;

    @NonNull
    public final EufemiaTextView subtitleText;

    @NonNull
    public final EufemiaTextView captionText;

    private MainCardBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout container, @NonNull ImageView firstImage,
            @NonNull ImageView secondImage, @NonNull ImageView thirdImage,
            @NonNull ImageView fourthImage, @NonNull ImageTextBinding2 panel,
            @NonNull ShimmerLayout shimmer, @NonNull EufemiaSwitch toggle,
            @NonNull EufemiaTextView titleText,
            @NonNull EufemiaTextView subtitleText,
            @NonNull EufemiaTextView captionText) {
        this.root = root;
        this.container = container;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.panel = panel;
        this.shimmer = shimmer;
        this.toggle = toggle;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MainCardBinding bind(@NonNull View rootView) {
        // The cast comes first, so a root that is not a ConstraintLayout fails with a
        // ClassCastException before any child is checked.
        ConstraintLayout container = (ConstraintLayout) rootView;

        // Before each lookup, id takes the new id, so after a null result it still names the view
        // that failed. With shimmerLayout absent, for instance, id is ViewIds.shimmerLayout, and
        // optionSwitch and the three text views are never looked up.
        int id = ViewIds.primaryImage;
        ImageView primaryImage = ViewBindings.findChildViewById(rootView, id);
        if (primaryImage != null) {
            id = ViewIds.leadingImage;
            ImageView leadingImage = ViewBindings.findChildViewById(rootView, id);
            if (leadingImage != null) {
                id = ViewIds.thumbnailImage;
                ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
                if (thumbnailImage != null) {
                    id = ViewIds.extraImage;
                    ImageView extraImage = ViewBindings.findChildViewById(rootView, id);
                    if (extraImage != null) {
                        id = ViewIds.panelLayout;
                        View panelLayout = ViewBindings.findChildViewById(rootView, id);
                        if (panelLayout != null) {
                            // This is bound before the remaining lookups. An exception from the
                            // nested binding is not caught and leaves bind at once, so later
                            // missing children are not reported.
                            ImageTextBinding2 panel = ImageTextBinding2.bind(panelLayout);
                            id = ViewIds.shimmerLayout;
                            ShimmerLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
                            if (shimmerLayout != null) {
                                id = ViewIds.optionSwitch;
                                EufemiaSwitch optionSwitch = ViewBindings.findChildViewById(rootView, id);
                                if (optionSwitch != null) {
                                    id = ViewIds.titleText;
                                    EufemiaTextView titleText = ViewBindings.findChildViewById(rootView, id);
                                    if (titleText != null) {
                                        id = ViewIds.subtitleText;
                                        EufemiaTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                        if (subtitleText != null) {
                                            id = ViewIds.captionText;
                                            EufemiaTextView captionText = ViewBindings.findChildViewById(rootView, id);
                                            if (captionText != null) {
                                                // The root is passed twice, as root and as
                                                // container.
                                                return new MainCardBinding(container, container, primaryImage, leadingImage, thumbnailImage, extraImage, panel, shimmerLayout, optionSwitch, titleText, subtitleText, captionText);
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

        // All failed checks end here. getResourceName gives the name of the last id tried, which
        // is appended to a looked-up prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.lookup(6980).concat(missingId));
    }

}
