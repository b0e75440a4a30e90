/*
 * Binds an onboarding layout whose root is a MotionLayout holding three text views, an image,
 * three bubble items, a linear layout, an inner ConstraintLayout and two buttons. bind searches
 * the eleven children in a fixed order and casts the root partway through. It passes the root
 * twice, so root and motionLayout are one object, and getRoot returns it typed as MotionLayout. A
 * null lookup stops the chain and throws a NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.core.customviews.SpendingOnboardingBubbleItem;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.constants2.ViewIds;
import strings.StringLookup;

public final class SpendingOnboardingBinding implements ViewBinding {
    /**
     * Typed MotionLayout, so getRoot gives callers that type directly.
     */
    private final MotionLayout root;

    public final EufemiaTextView firstText;

    public final EufemiaTextView secondText;

    public final ImageView image;

    /**
     * bind only checks that a view with this id exists and has this type. It reads nothing of its
     * content.
     */
    public final SpendingOnboardingBubbleItem firstBubble;

    public final EufemiaTextView thirdText;

    public final LinearLayout linearLayout;

    public final MotionLayout motionLayout;

    /**
     * An inner ConstraintLayout found by id, distinct from the MotionLayout root.
     */
    public final ConstraintLayout constraintLayout;

    public final EufemiaButton firstButton;

    public final EufemiaButton secondButton;

    public final SpendingOnboardingBubbleItem secondBubble;

    public final SpendingOnboardingBubbleItem thirdBubble;

    private SpendingOnboardingBinding(MotionLayout root, EufemiaTextView firstText, EufemiaTextView secondText, ImageView image, SpendingOnboardingBubbleItem firstBubble, EufemiaTextView thirdText, LinearLayout linearLayout, MotionLayout motionLayout, ConstraintLayout constraintLayout, EufemiaButton firstButton, EufemiaButton secondButton, SpendingOnboardingBubbleItem secondBubble, SpendingOnboardingBubbleItem thirdBubble) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
        this.image = image;
        this.firstBubble = firstBubble;
        this.thirdText = thirdText;
        this.linearLayout = linearLayout;
        this.motionLayout = motionLayout;
        this.constraintLayout = constraintLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.secondBubble = secondBubble;
        this.thirdBubble = thirdBubble;
    }

    public static SpendingOnboardingBinding bind(View view) {
        // The order of lookups fixes which id an error names. With the second button missing, the
        // first eight lookups succeed and the message ends with the resource name of
        // ViewIds.onboardingSecondButton.
        int id = ViewIds.onboardingFirstText;
        EufemiaTextView firstText = ViewBindings.findChildViewById(view, id);
        if(firstText != null) {
            id = ViewIds.onboardingSecondText;
            EufemiaTextView secondText = ViewBindings.findChildViewById(view, id);
            if(secondText != null) {
                id = ViewIds.onboardingImage;
                ImageView image = ViewBindings.findChildViewById(view, id);
                if(image != null) {
                    id = ViewIds.onboardingFirstBubble;
                    // The bubble items are not searched together: the first is searched fourth and
                    // the other two last. A missing second bubble is therefore reported only after
                    // both buttons are found.
                    SpendingOnboardingBubbleItem firstBubble = ViewBindings.findChildViewById(view, id);
                    if(firstBubble != null) {
                        id = ViewIds.onboardingThirdText;
                        EufemiaTextView thirdText = ViewBindings.findChildViewById(view, id);
                        if(thirdText != null) {
                            id = ViewIds.onboardingLinearLayout;
                            LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
                            if(linearLayout != null) {
                                // The root is cast here, after six lookups. A root that is not a
                                // MotionLayout throws ClassCastException only if those six
                                // children exist, and in that case it never reaches the null
                                // throw.
                                MotionLayout motionLayout = (MotionLayout)view;
                                id = ViewIds.onboardingConstraintLayout;
                                ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, id);
                                if(constraintLayout != null) {
                                    id = ViewIds.onboardingFirstButton;
                                    EufemiaButton firstButton = ViewBindings.findChildViewById(view, id);
                                    if(firstButton != null) {
                                        id = ViewIds.onboardingSecondButton;
                                        EufemiaButton secondButton = ViewBindings.findChildViewById(view, id);
                                        if(secondButton != null) {
                                            id = ViewIds.onboardingSecondBubble;
                                            SpendingOnboardingBubbleItem secondBubble = ViewBindings.findChildViewById(view, id);
                                            if(secondBubble != null) {
                                                id = ViewIds.onboardingThirdBubble;
                                                SpendingOnboardingBubbleItem thirdBubble = ViewBindings.findChildViewById(view, id);
                                                if(thirdBubble != null) {
                                                    return new SpendingOnboardingBinding(motionLayout, firstText, secondText, image, firstBubble, thirdText, linearLayout, motionLayout, constraintLayout, firstButton, secondButton, secondBubble, thirdBubble);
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
        }

        // The message is the looked-up text with the failing id's resource name appended.
        throw new NullPointerException(StringLookup.get(14758).concat(view.getResources().getResourceName(id)));
    }

    @Override  // androidx.viewbinding.ViewBinding
    public MotionLayout getRoot() {
        return this.root;
    }
}
