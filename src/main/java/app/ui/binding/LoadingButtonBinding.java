/*
 * Binds a ConstraintLayout screen that holds two buttons, a nested header and footer binding, a
 * frame, two icons, three progress indicators, six texts and a divider. bind checks the children
 * one by one in a fixed order, reusing a single variable for the current id. It throws a
 * NullPointerException naming the first child that is missing. Only when all are present does it
 * build the instance, whose final fields the private constructor fills by position.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class LoadingButtonBinding implements ViewBinding {
    /**
     * Built by TwoImageTextBinding3.bind from the ViewIds.loadingFooter child.
     */
    public final TwoImageTextBinding3 footerBinding;
    public final FrameLayout frameLayout;
    /**
     * Bound from ViewIds.loadingIcon, while iconTwo comes from ViewIds.imageView2.
     */
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final View dividerView;
    /**
     * Bound from ViewIds.loginButton, while secondaryButton comes from
     * ViewIds.loginNoCustomerButton.
     */
    public final EufemiaButton primaryButton;
    /**
     * Exposed through getRoot; it is the view bind received.
     */
    private final ConstraintLayout rootLayout;
    public final EufemiaButton secondaryButton;
    /**
     * Bound from ViewIds.secondaryText, not from an id named after the field.
     */
    public final EufemiaTextView textSix;
    /**
     * Bound from ViewIds.spinnerOne, spinnerTwo and spinnerThree in that order, even though the
     * fields are declared in a different order.
     */
    public final CircularProgressIndicator spinnerOne;
    public final CircularProgressIndicator spinnerThree;
    public final CircularProgressIndicator spinnerTwo;
    public final EufemiaTextView textFive;
    public final EufemiaTextView textFour;
    /**
     * textOne through textFive come from the ids ViewIds.textOne through ViewIds.textFive, in
     * lookup order.
     */
    public final EufemiaTextView textOne;
    public final EufemiaTextView textThree;
    public final EufemiaTextView textTwo;
    /**
     * Not looked up: bind passes the root view here as well as for rootLayout.
     */
    public final ConstraintLayout contentLayout;
    /**
     * Built by TwoImageTextBinding2.bind from the ViewIds.headerBinding child, before the footer
     * is looked up.
     */
    public final TwoImageTextBinding2 headerBinding;

    public static LoadingButtonBinding bind(View view) {
        // i is overwritten before every lookup, so there is no per-branch bookkeeping. At any null
        // result, i already holds the failing id and the nested ifs fall straight through to the
        // one throw.
        int i = ViewIds.loginButton;
        EufemiaButton eufemiaButton = (EufemiaButton) ViewBindings.findChildViewById(view, i);
        if (eufemiaButton != null) {
            i = ViewIds.loginNoCustomerButton;
            EufemiaButton eufemiaButton2 = (EufemiaButton) ViewBindings.findChildViewById(view, i);
            if (eufemiaButton2 != null) {
                i = ViewIds.headerBinding;
                View headerView = ViewBindings.findChildViewById(view, i);
                if (headerView != null) {
                    // The header binding is created as soon as its view is found, so it exists
                    // even when a later lookup then fails; the same holds for the footer below.
                    TwoImageTextBinding2 headerBinding = TwoImageTextBinding2.bind(headerView);
                    i = ViewIds.loadingFooter;
                    View footerView = ViewBindings.findChildViewById(view, i);
                    if (footerView != null) {
                        TwoImageTextBinding3 footerBinding = TwoImageTextBinding3.bind(footerView);
                        i = ViewIds.frameLayout;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                        if (frameLayout != null) {
                            i = ViewIds.loadingIcon;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (imageView != null) {
                                i = ViewIds.imageView2;
                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                                if (imageView2 != null) {
                                    // The root cast sits in the middle of the chain, so a root of
                                    // another type raises ClassCastException only after the first
                                    // seven children were found.
                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                    i = ViewIds.spinnerOne;
                                    CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, i);
                                    if (circularProgressIndicator != null) {
                                        i = ViewIds.spinnerTwo;
                                        CircularProgressIndicator circularProgressIndicator2 = (CircularProgressIndicator) ViewBindings.findChildViewById(view, i);
                                        if (circularProgressIndicator2 != null) {
                                            i = ViewIds.spinnerThree;
                                            CircularProgressIndicator circularProgressIndicator3 = (CircularProgressIndicator) ViewBindings.findChildViewById(view, i);
                                            if (circularProgressIndicator3 != null) {
                                                i = ViewIds.textOne;
                                                EufemiaTextView eufemiaTextView = (EufemiaTextView) ViewBindings.findChildViewById(view, i);
                                                if (eufemiaTextView != null) {
                                                    i = ViewIds.textTwo;
                                                    EufemiaTextView eufemiaTextView2 = (EufemiaTextView) ViewBindings.findChildViewById(view, i);
                                                    if (eufemiaTextView2 != null) {
                                                        i = ViewIds.textThree;
                                                        EufemiaTextView eufemiaTextView3 = (EufemiaTextView) ViewBindings.findChildViewById(view, i);
                                                        if (eufemiaTextView3 != null) {
                                                            i = ViewIds.textFour;
                                                            EufemiaTextView eufemiaTextView4 = (EufemiaTextView) ViewBindings.findChildViewById(view, i);
                                                            if (eufemiaTextView4 != null) {
                                                                i = ViewIds.textFive;
                                                                EufemiaTextView eufemiaTextView5 = (EufemiaTextView) ViewBindings.findChildViewById(view, i);
                                                                if (eufemiaTextView5 != null) {
                                                                    i = ViewIds.secondaryText;
                                                                    EufemiaTextView eufemiaTextView6 = (EufemiaTextView) ViewBindings.findChildViewById(view, i);
                                                                    if (eufemiaTextView6 != null) {
                                                                        // This is the last check; a missing divider makes i
                                                                        // name ViewIds.dividerView in the message.
                                                                        i = ViewIds.dividerView;
                                                                        View dividerView = ViewBindings.findChildViewById(view, i);
                                                                        if (dividerView != null) {
                                                                            // The root is passed twice, once as the root and
                                                                            // once as contentLayout, matching the constructor's
                                                                            // first and ninth parameters.
                                                                            return new LoadingButtonBinding(constraintLayout, eufemiaButton, eufemiaButton2, headerBinding, footerBinding, frameLayout, imageView, imageView2, constraintLayout, circularProgressIndicator, circularProgressIndicator2, circularProgressIndicator3, eufemiaTextView, eufemiaTextView2, eufemiaTextView3, eufemiaTextView4, eufemiaTextView5, eufemiaTextView6, dividerView);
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
                    }
                }
            }
        }
        // For example, if the first spinner is missing, i was set to ViewIds.spinnerOne just
        // before that lookup, so the message ends with that resource's name.
        String resourceName = view.getResources().getResourceName(i);
        // The looked-up text is prefixed to the name, and getResourceName itself throws if the id
        // is unknown to the resources.
        throw new NullPointerException(StringLookup.get(10646).concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Parameter order differs from the field declaration order. The mapping is only by position,
     * so the call in bind must list the views in this same order.
     */
    private LoadingButtonBinding(ConstraintLayout constraintLayout, EufemiaButton eufemiaButton, EufemiaButton eufemiaButton2, TwoImageTextBinding2 twoImageTextBinding2, TwoImageTextBinding3 twoImageTextBinding3, FrameLayout frameLayout, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout2, CircularProgressIndicator circularProgressIndicator, CircularProgressIndicator circularProgressIndicator2, CircularProgressIndicator circularProgressIndicator3, EufemiaTextView eufemiaTextView, EufemiaTextView eufemiaTextView2, EufemiaTextView eufemiaTextView3, EufemiaTextView eufemiaTextView4, EufemiaTextView eufemiaTextView5, EufemiaTextView eufemiaTextView6, View view) {
        this.rootLayout = constraintLayout;
        this.primaryButton = eufemiaButton;
        this.secondaryButton = eufemiaButton2;
        this.headerBinding = twoImageTextBinding2;
        this.footerBinding = twoImageTextBinding3;
        this.frameLayout = frameLayout;
        this.iconOne = imageView;
        this.iconTwo = imageView2;
        this.contentLayout = constraintLayout2;
        this.spinnerOne = circularProgressIndicator;
        this.spinnerTwo = circularProgressIndicator2;
        this.spinnerThree = circularProgressIndicator3;
        this.textOne = eufemiaTextView;
        this.textTwo = eufemiaTextView2;
        this.textThree = eufemiaTextView3;
        this.textFour = eufemiaTextView4;
        this.textFive = eufemiaTextView5;
        this.textSix = eufemiaTextView6;
        this.dividerView = view;
    }
}
