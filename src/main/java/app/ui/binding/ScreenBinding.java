/*
 * Binds a full screen ConstraintLayout whose children include an included header section, a
 * FrameLayout, an included frame section, two images, four texts and an included footer section.
 * bind walks them in a fixed order and binds each included section through its own class's bind as
 * soon as it is found. The binding is built only after all ten lookups succeed. The header, frame
 * and footer sub-bindings are held as fields, so callers reach the children of those sections
 * through them. The root is exposed twice, by getRoot and as container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.constants2.ViewIds;
import strings.StringLookup;

public final class ScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout container;

    /**
     * Result of TwoImageTextBinding2.bind on the header section view.
     */
    @NonNull
    public final TwoImageTextBinding2 headerBinding;

    @NonNull
    public final FrameLayout frame;

    /**
     * Sub-binding for the frame section, which requires a FrameLayout, an ImageView and an
     * EufemiaTextView inside that section.
     */
    @NonNull
    public final FrameImageTextBinding frameBinding;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final EufemiaTextView firstText;

    @NonNull
    public final EufemiaTextView secondText;

    @NonNull
    public final EufemiaTextView thirdText;

    @NonNull
    public final EufemiaTextView fourthText;

    /**
     * Sub-binding for the footer section, built by TwoImageTextBinding3.bind from two images and a
     * center text.
     */
    @NonNull
    public final TwoImageTextBinding3 footerBinding;

    private ScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
                          @NonNull TwoImageTextBinding2 headerBinding, @NonNull FrameLayout frame,
                          @NonNull FrameImageTextBinding frameBinding, @NonNull ImageView firstImage,
                          @NonNull ImageView secondImage, @NonNull EufemiaTextView firstText,
                          @NonNull EufemiaTextView secondText, @NonNull EufemiaTextView thirdText,
                          @NonNull EufemiaTextView fourthText, @NonNull TwoImageTextBinding3 footerBinding) {
        this.root = rootView;
        this.container = container;
        this.headerBinding = headerBinding;
        this.frame = frame;
        this.frameBinding = frameBinding;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.footerBinding = footerBinding;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ScreenBinding bind(@NonNull View rootView) {
        // Cast before any lookup, so a root of another type fails with ClassCastException rather
        // than a missing-view error.
        ConstraintLayout container = (ConstraintLayout) rootView;

        // Each level reassigns id before its lookup, and the first null skips every deeper level
        // and leaves id on that view. For example, a found header and frame with no frame section
        // reports the frame section ID.
        int id = ViewIds.headerSection;
        View headerView = ViewBindings.findChildViewById(rootView, id);
        if (headerView != null) {
            // Sub-bindings are bound as soon as their section view is found. A missing child
            // inside the header therefore throws from TwoImageTextBinding2.bind, with that class's
            // message, before the later views are checked.
            TwoImageTextBinding2 headerBinding = TwoImageTextBinding2.bind(headerView);
            id = ViewIds.contentFrame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame != null) {
                id = ViewIds.frameSection;
                View frameView = ViewBindings.findChildViewById(rootView, id);
                if (frameView != null) {
                    // Likewise, FrameImageTextBinding.bind throws its own exception if the frame
                    // section lacks its frame, image or text.
                    FrameImageTextBinding frameBinding = FrameImageTextBinding.bind(frameView);
                    id = ViewIds.leadingImage;
                    ImageView first = ViewBindings.findChildViewById(rootView, id);
                    if (first != null) {
                        id = ViewIds.trailingImage;
                        ImageView second = ViewBindings.findChildViewById(rootView, id);
                        if (second != null) {
                            id = ViewIds.headingText;
                            EufemiaTextView t1 = ViewBindings.findChildViewById(rootView, id);
                            if (t1 != null) {
                                id = ViewIds.infoText;
                                EufemiaTextView t2 = ViewBindings.findChildViewById(rootView, id);
                                if (t2 != null) {
                                    id = ViewIds.descriptionText;
                                    EufemiaTextView t3 = ViewBindings.findChildViewById(rootView, id);
                                    if (t3 != null) {
                                        id = ViewIds.detailText;
                                        EufemiaTextView t4 = ViewBindings.findChildViewById(rootView, id);
                                        if (t4 != null) {
                                            id = ViewIds.footerSection;
                                            View footerView = ViewBindings.findChildViewById(rootView, id);
                                            if (footerView != null) {
                                                // The footer is bound last, so any of its missing
                                                // children is reported only after every other view
                                                // here has been found.
                                                TwoImageTextBinding3 footerBinding = TwoImageTextBinding3.bind(footerView);
                                                return new ScreenBinding((ConstraintLayout) rootView, container, headerBinding,
                                                        frame, frameBinding, first, second, t1, t2, t3, t4, footerBinding);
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
        // Reached only from the null branches above. The resource name of the remembered id is
        // appended to the looked-up message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(13465).concat(missingId));
    }
}
