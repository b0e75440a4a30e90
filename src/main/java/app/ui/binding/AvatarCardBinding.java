/*
 * Binds an inflated ConstraintLayout card to typed fields. bind looks up each required child by
 * its ViewIds id and builds the footer's nested binding along the way. It creates the instance
 * only when every lookup succeeds. Lookups run in a fixed order and stop at the first missing
 * view, which is reported by a NullPointerException whose message ends with that view's resource
 * name. The fields are final and set once in the private constructor, so bind is the only way to
 * get an instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.core.customviews.AvatarView;

import app.constants2.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class AvatarCardBinding implements ViewBinding {
    public final AvatarView avatarView;
    public final Barrier barrier;
    /**
     * A real child found by ViewIds.avatarContentLayout, not the root.
     */
    public final ConstraintLayout contentLayout;
    /**
     * Built by TwoImageTextBinding3.bind from the footer child rather than looked up directly.
     */
    public final TwoImageTextBinding3 footerBinding;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    /**
     * Private and exposed through getRoot; it is the view passed to bind.
     */
    private final ConstraintLayout rootLayout;
    /**
     * titleText, subtitleText and valueText come from ViewIds.primaryText, secondaryText and
     * trailingText respectively.
     */
    public final EufemiaTextView subtitleText;
    public final EufemiaTextView titleText;
    public final EufemiaTextView valueText;

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Parameters differ from the field declaration order: the root comes first, the footer comes
     * after the images, and the title comes before the subtitle. They are matched only by position
     * in bind's call.
     */
    private AvatarCardBinding(ConstraintLayout constraintLayout, AvatarView avatarView, Barrier barrier, ConstraintLayout constraintLayout2, ImageView imageView, ImageView imageView2, ImageView imageView3, TwoImageTextBinding3 twoImageTextBinding3, EufemiaTextView eufemiaTextView, EufemiaTextView eufemiaTextView2, EufemiaTextView eufemiaTextView3) {
        this.rootLayout = constraintLayout;
        this.avatarView = avatarView;
        this.barrier = barrier;
        this.contentLayout = constraintLayout2;
        this.imageView1 = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.footerBinding = twoImageTextBinding3;
        this.titleText = eufemiaTextView;
        this.subtitleText = eufemiaTextView2;
        this.valueText = eufemiaTextView3;
    }

    /**
     * Expects the layout's root view, and finds a child only if it carries the listed id. Each
     * failed lookup leaves control in a branch that knows which id failed. For example, a missing
     * barrier exits through the branch that sets i to i2 before the name lookup.
     */
    public static AvatarCardBinding bind(View view) {
        int i = ViewIds.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, i);
        if (avatarView != null) {
            int i2 = ViewIds.barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, i2);
            if (barrier != null) {
                int i3 = ViewIds.avatarContentLayout;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i3);
                if (constraintLayout != null) {
                    int i4 = ViewIds.imageView1;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i4);
                    if (imageView != null) {
                        int i5 = ViewIds.imageView2;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i5);
                        if (imageView2 != null) {
                            int i6 = ViewIds.imageView3;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i6);
                            if (imageView3 != null) {
                                int i7 = ViewIds.footerBinding;
                                View footerView = ViewBindings.findChildViewById(view, i7);
                                if (footerView != null) {
                                    // The nested binding is created before the remaining texts are
                                    // checked, so it is built even when a later lookup then fails.
                                    TwoImageTextBinding3 footerBinding = TwoImageTextBinding3.bind(footerView);
                                    int i8 = ViewIds.primaryText;
                                    EufemiaTextView eufemiaTextView = (EufemiaTextView) ViewBindings.findChildViewById(view, i8);
                                    if (eufemiaTextView != null) {
                                        int i9 = ViewIds.secondaryText;
                                        EufemiaTextView eufemiaTextView2 = (EufemiaTextView) ViewBindings.findChildViewById(view, i9);
                                        if (eufemiaTextView2 != null) {
                                            // i is reused for the last id, so a missing trailing
                                            // text falls through to the shared throw with i
                                            // already naming it.
                                            i = ViewIds.trailingText;
                                            EufemiaTextView eufemiaTextView3 = (EufemiaTextView) ViewBindings.findChildViewById(view, i);
                                            if (eufemiaTextView3 != null) {
                                                // The root is cast to ConstraintLayout only here,
                                                // after all children were found; a root of another
                                                // type ends in a ClassCastException instead.
                                                return new AvatarCardBinding((ConstraintLayout) view, avatarView, barrier, constraintLayout, imageView, imageView2, imageView3, footerBinding, eufemiaTextView, eufemiaTextView2, eufemiaTextView3);
                                            }
                                        } else {
                                            i = i9;
                                        }
                                    } else {
                                        i = i8;
                                    }
                                    // Shared exit for the last three text lookups; i holds
                                    // whichever of primaryText, secondaryText or trailingText was
                                    // not found.
                                    String resourceName = view.getResources().getResourceName(i);
                                    throw new NullPointerException(StringLookup.get(10841).concat(resourceName));
                                }
                                // The footer case uses i7 directly, because i was never reassigned
                                // for it.
                                String resourceName2 = view.getResources().getResourceName(i7);
                                throw new NullPointerException(StringLookup.get(10841).concat(resourceName2));
                            }
                            // From here outward, each branch first sets i to the id that failed
                            // and then builds the same message, so the reported name matches the
                            // missing view.
                            i = i6;
                            String resourceName3 = view.getResources().getResourceName(i);
                            throw new NullPointerException(StringLookup.get(10841).concat(resourceName3));
                        }
                        i = i5;
                        String resourceName4 = view.getResources().getResourceName(i);
                        throw new NullPointerException(StringLookup.get(10841).concat(resourceName4));
                    }
                    i = i4;
                    String resourceName5 = view.getResources().getResourceName(i);
                    throw new NullPointerException(StringLookup.get(10841).concat(resourceName5));
                }
                i = i3;
                String resourceName6 = view.getResources().getResourceName(i);
                throw new NullPointerException(StringLookup.get(10841).concat(resourceName6));
            }
            i = i2;
            String resourceName7 = view.getResources().getResourceName(i);
            throw new NullPointerException(StringLookup.get(10841).concat(resourceName7));
        }
        // Reached only when the avatar view is missing, and i still holds ViewIds.avatarView.
        String resourceName8 = view.getResources().getResourceName(i);
        throw new NullPointerException(StringLookup.get(10841).concat(resourceName8));
    }
}
