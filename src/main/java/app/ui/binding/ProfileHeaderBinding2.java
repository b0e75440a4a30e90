/*
 * Resolves a profile header: an avatar view, three buttons, an image, a linear layout, three
 * circular progress indicators, two text views, a plain view and an included sub-layout, all
 * inside a ConstraintLayout root. bind makes thirteen lookups in a fixed order, then wraps the
 * included view in a TwoImageTextBinding3 so callers reach its children through includedLayout.
 * Nothing is built until every lookup has returned non-null. The first null ends the chain in a
 * NullPointerException carrying that view's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.core.customviews.AvatarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.constants2.ViewIds;
import strings.StringLookup;

public final class ProfileHeaderBinding2 implements ViewBinding {
    private final ConstraintLayout root;

    public final AvatarView avatar;

    public final EufemiaButton firstButton;

    public final EufemiaButton actionButton;

    public final EufemiaButton secondButton;

    public final ImageView mainImage;

    public final LinearLayout linearLayout;

    public final CircularProgressIndicator firstProgress;

    public final CircularProgressIndicator secondProgress;

    public final CircularProgressIndicator thirdProgress;

    public final EufemiaTextView firstText;

    public final EufemiaTextView secondText;

    public final View plainView;

    /**
     * Binding for the included sub-layout. TwoImageTextBinding3.bind creates it from the view
     * found under ViewIds.profileHeaderIncludedLayout, rather than this binding storing that view
     * as a widget.
     */
    public final TwoImageTextBinding3 includedLayout;

    private ProfileHeaderBinding2(ConstraintLayout root, AvatarView avatar, EufemiaButton firstButton, EufemiaButton actionButton, EufemiaButton secondButton, ImageView mainImage, LinearLayout linearLayout, CircularProgressIndicator firstProgress, CircularProgressIndicator secondProgress, CircularProgressIndicator thirdProgress, EufemiaTextView firstText, EufemiaTextView secondText, View plainView, TwoImageTextBinding3 includedLayout) {
        this.root = root;
        this.avatar = avatar;
        this.firstButton = firstButton;
        this.actionButton = actionButton;
        this.secondButton = secondButton;
        this.mainImage = mainImage;
        this.linearLayout = linearLayout;
        this.firstProgress = firstProgress;
        this.secondProgress = secondProgress;
        this.thirdProgress = thirdProgress;
        this.firstText = firstText;
        this.secondText = secondText;
        this.plainView = plainView;
        this.includedLayout = includedLayout;
    }

    public static ProfileHeaderBinding2 bind(View view) {
        // id tracks the current lookup so the final throw names the missing view. If only the
        // third progress indicator is absent, the first eight lookups pass and the message ends
        // with the resource name of ViewIds.profileHeaderThirdProgress.
        int id = ViewIds.profileHeaderAvatar;
        AvatarView avatar = ViewBindings.findChildViewById(view, id);
        if(avatar != null) {
            id = ViewIds.profileHeaderFirstButton;
            EufemiaButton firstButton = ViewBindings.findChildViewById(view, id);
            if(firstButton != null) {
                // ViewIds.actionButton is also looked up by ToolbarActionBinding, and
                // ViewIds.mainImage below by SummaryPanelBinding. Changing either id therefore
                // reaches those layouts as well.
                id = ViewIds.actionButton;
                EufemiaButton actionButton = ViewBindings.findChildViewById(view, id);
                if(actionButton != null) {
                    id = ViewIds.profileHeaderSecondButton;
                    EufemiaButton secondButton = ViewBindings.findChildViewById(view, id);
                    if(secondButton != null) {
                        id = ViewIds.mainImage;
                        ImageView mainImage = ViewBindings.findChildViewById(view, id);
                        if(mainImage != null) {
                            id = ViewIds.profileHeaderLinearLayout;
                            LinearLayout linearLayout = ViewBindings.findChildViewById(view, id);
                            if(linearLayout != null) {
                                id = ViewIds.profileHeaderFirstProgress;
                                CircularProgressIndicator firstProgress = ViewBindings.findChildViewById(view, id);
                                if(firstProgress != null) {
                                    id = ViewIds.profileHeaderSecondProgress;
                                    CircularProgressIndicator secondProgress = ViewBindings.findChildViewById(view, id);
                                    if(secondProgress != null) {
                                        id = ViewIds.profileHeaderThirdProgress;
                                        CircularProgressIndicator thirdProgress = ViewBindings.findChildViewById(view, id);
                                        if(thirdProgress != null) {
                                            id = ViewIds.profileHeaderFirstText;
                                            EufemiaTextView firstText = ViewBindings.findChildViewById(view, id);
                                            if(firstText != null) {
                                                id = ViewIds.profileHeaderSecondText;
                                                EufemiaTextView secondText = ViewBindings.findChildViewById(view, id);
                                                if(secondText != null) {
                                                    id = ViewIds.plainView;
                                                    View plainView = ViewBindings.findChildViewById(view, id);
                                                    if(plainView != null) {
                                                        id = ViewIds.profileHeaderIncludedLayout;
                                                        // Kept as a plain View because it is only handed to
                                                        // TwoImageTextBinding3.bind and is not stored
                                                        // itself.
                                                        View includedView = ViewBindings.findChildViewById(view, id);
                                                        if(includedView != null) {
                                                            // The nested bind runs inside the constructor call,
                                                            // so it happens only after all thirteen lookups
                                                            // succeed, and anything it throws passes straight
                                                            // out of this method. The root is also cast to
                                                            // ConstraintLayout here, so a root of another type
                                                            // fails only at this last step.
                                                            return new ProfileHeaderBinding2(((ConstraintLayout)view), avatar, firstButton, actionButton, secondButton, mainImage, linearLayout, firstProgress, secondProgress, thirdProgress, firstText, secondText, plainView, TwoImageTextBinding3.bind(includedView));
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
            }
        }

        // The nested bind sits outside the chain of null checks, so a failure within it never
        // reaches this throw.
        throw new NullPointerException(StringLookup.get(14578).concat(view.getResources().getResourceName(id)));
    }

    @Override  // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
