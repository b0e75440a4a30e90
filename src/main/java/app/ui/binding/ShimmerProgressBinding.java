/*
 * Binds a ConstraintLayout root that holds a guideline, two images, a progress bar, a
 * ShimmerLayout and three text views. NestedShimmerBinding also uses it for its card child. bind
 * checks the eight children in a fixed order and throws on the first absent one, naming its
 * resource. Root and container are the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import io.supercharge.shimmerlayout.ShimmerLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import strings.StringLookup;

public final class ShimmerProgressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout container;

    /**
     * Guideline child; it is fetched like the others, so it must be present for bind to succeed.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * image holds the view found by mainImage, and thumbnail holds the one found by
     * thumbnailImage.
     */
    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final ShimmerLayout shimmer;

    @NonNull
    public final EufemiaTextView title;

    @NonNull
    public final EufemiaTextView subtitle;

    @NonNull
    public final EufemiaTextView caption;

    private ShimmerProgressBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout container, @NonNull Guideline guideline,
            @NonNull ImageView image, @NonNull ImageView thumbnail,
            @NonNull ProgressBar progress, @NonNull ShimmerLayout shimmer,
            @NonNull EufemiaTextView title, @NonNull EufemiaTextView subtitle,
            @NonNull EufemiaTextView caption) {
        this.root = root;
        this.container = container;
        this.guideline = guideline;
        this.image = image;
        this.thumbnail = thumbnail;
        this.progress = progress;
        this.shimmer = shimmer;
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShimmerProgressBinding bind(@NonNull View rootView) {
        // The cast precedes all lookups, so a root of another type fails with a ClassCastException
        // even when every child exists.
        ConstraintLayout container = (ConstraintLayout) rootView;

        // id is updated before each lookup so that the error can name the one that failed. If
        // guideline, mainImage and thumbnailImage are found but progressBar is not, id equals
        // ViewIds.progressBar and the last four lookups are skipped.
        int id = ViewIds.guideline;
        Guideline guideline = ViewBindings.findChildViewById(rootView, id);
        if (guideline != null) {
            id = ViewIds.mainImage;
            ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
            if (mainImage != null) {
                id = ViewIds.thumbnailImage;
                ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
                if (thumbnailImage != null) {
                    id = ViewIds.progressBar;
                    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                    if (progressBar != null) {
                        id = ViewIds.shimmerLayout;
                        ShimmerLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
                        if (shimmerLayout != null) {
                            id = ViewIds.titleText;
                            EufemiaTextView titleText = ViewBindings.findChildViewById(rootView, id);
                            if (titleText != null) {
                                id = ViewIds.subtitleText;
                                EufemiaTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                                if (subtitleText != null) {
                                    id = ViewIds.captionText;
                                    EufemiaTextView captionText = ViewBindings.findChildViewById(rootView, id);
                                    if (captionText != null) {
                                        // Reached only when all eight lookups return views.
                                        return new ShimmerProgressBinding(container, container, guideline, mainImage, thumbnailImage, progressBar, shimmerLayout, titleText, subtitleText, captionText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName converts the last id tried into its resource name, which is appended to
        // a looked-up prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.lookup(12010).concat(missingId));
    }

}
