/*
 * Binds a card layout that combines a loading shimmer with content. bind casts the root to
 * ConstraintLayout, then looks up fifteen children in a fixed order: two guidelines, a circular
 * progress view, four shimmer layouts, four text views and four dividers. Each lookup runs only if
 * the previous one found a view. The local id always holds the id searched last, so the first miss
 * is reported by resource name in a NullPointerException. All references are final and stored by
 * the private constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.supercharge.shimmerlayout.ShimmerLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.common.view.widgets.CircularProgressView;

import app.constants2.ViewIds;
import strings.StringLookup;

public final class ShimmerCardBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * bind passes the root here too, so contentLayout and getRoot return the same object.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * The two Guidelines are ConstraintLayout helper views; they are looked up like any other
     * child and must exist for bind to succeed.
     */
    @NonNull
    public final Guideline startGuide;

    @NonNull
    public final Guideline endGuide;

    @NonNull
    public final CircularProgressView progressView;

    /**
     * Four distinct ShimmerLayout instances, each found by its own id and stored under its own
     * field.
     */
    @NonNull
    public final ShimmerLayout shimmerFirst;

    @NonNull
    public final ShimmerLayout shimmerSecond;

    @NonNull
    public final ShimmerLayout shimmerThird;

    @NonNull
    public final ShimmerLayout shimmerFourth;

    @NonNull
    public final EufemiaTextView titleText;

    @NonNull
    public final EufemiaTextView subtitleText;

    @NonNull
    public final EufemiaTextView amountText;

    @NonNull
    public final EufemiaTextView footerText;

    /**
     * The four dividers are kept as plain View with no cast, so any view type with these ids is
     * accepted.
     */
    @NonNull
    public final View dividerFirst;

    @NonNull
    public final View dividerSecond;

    @NonNull
    public final View dividerThird;

    @NonNull
    public final View dividerFourth;

    /**
     * Takes seventeen parameters. Many of them share a type, so the order of arguments in bind is
     * the only thing tying each field to its view.
     */
    private ShimmerCardBinding3(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout contentLayout,
            @NonNull Guideline startGuide,
            @NonNull Guideline endGuide,
            @NonNull CircularProgressView progressView,
            @NonNull ShimmerLayout shimmerFirst,
            @NonNull ShimmerLayout shimmerSecond,
            @NonNull ShimmerLayout shimmerThird,
            @NonNull ShimmerLayout shimmerFourth,
            @NonNull EufemiaTextView titleText,
            @NonNull EufemiaTextView subtitleText,
            @NonNull EufemiaTextView amountText,
            @NonNull EufemiaTextView footerText,
            @NonNull View dividerFirst,
            @NonNull View dividerSecond,
            @NonNull View dividerThird,
            @NonNull View dividerFourth
    ) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.progressView = progressView;
        this.shimmerFirst = shimmerFirst;
        this.shimmerSecond = shimmerSecond;
        this.shimmerThird = shimmerThird;
        this.shimmerFourth = shimmerFourth;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.footerText = footerText;
        this.dividerFirst = dividerFirst;
        this.dividerSecond = dividerSecond;
        this.dividerThird = dividerThird;
        this.dividerFourth = dividerFourth;
    }

    @NonNull
    public static ShimmerCardBinding3 bind(@NonNull View view) {
        // Cast before any lookup; a root that is not a ConstraintLayout throws ClassCastException
        // before any child is searched for.
        final ConstraintLayout root = (ConstraintLayout) view;

        // id is reassigned before each of the fifteen lookups and read only on failure; if, say,
        // amountText is missing, id equals shimmerCardAmount at the throw.
        int id = ViewIds.shimmerCardStartGuide;

        final View startGuide = ViewBindings.findChildViewById(view, id);
        if (startGuide != null) {
            // The cast succeeds only if the found view is a Guideline; a different type throws
            // ClassCastException rather than the missing-view exception.
            final Guideline bindStartGuide =
                    (Guideline) startGuide;

            id = ViewIds.shimmerCardEndGuide; // endGuide
            final View endGuide = ViewBindings.findChildViewById(view, id);
            if (endGuide != null) {
                final Guideline bindEndGuide =
                        (Guideline) endGuide;

                id = ViewIds.shimmerCardProgress; // progressView
                final View progressView = ViewBindings.findChildViewById(view, id);
                if (progressView != null) {
                    // The cast requires the found view to be a CircularProgressView or a subclass
                    // of it.
                    final CircularProgressView bindProgressView =
                            (CircularProgressView) progressView;

                    id = ViewIds.shimmerCardShimmerFirst; // shimmerFirst
                    final View shimmerFirst = ViewBindings.findChildViewById(view, id);
                    if (shimmerFirst != null) {
                        // Each shimmer cast is checked on its own, so a wrongly typed view under
                        // one id fails even when the others are correct.
                        final ShimmerLayout bindShimmerFirst =
                                (ShimmerLayout) shimmerFirst;

                        id = ViewIds.shimmerCardShimmerSecond; // shimmerSecond
                        final View shimmerSecond = ViewBindings.findChildViewById(view, id);
                        if (shimmerSecond != null) {
                            final ShimmerLayout bindShimmerSecond =
                                    (ShimmerLayout) shimmerSecond;

                            id = ViewIds.shimmerCardShimmerThird; // shimmerThird
                            final View shimmerThird = ViewBindings.findChildViewById(view, id);
                            if (shimmerThird != null) {
                                final ShimmerLayout bindShimmerThird =
                                        (ShimmerLayout) shimmerThird;

                                id = ViewIds.shimmerCardShimmerFourth; // shimmerFourth
                                final View shimmerFourth = ViewBindings.findChildViewById(view, id);
                                if (shimmerFourth != null) {
                                    final ShimmerLayout bindShimmerFourth =
                                            (ShimmerLayout) shimmerFourth;

                                    id = ViewIds.shimmerCardTitle; // titleText
                                    final View titleText = ViewBindings.findChildViewById(view, id);
                                    if (titleText != null) {
                                        // The four text views are cast to EufemiaTextView in the
                                        // order title, subtitle, amount, footer, which matches
                                        // their constructor parameters.
                                        final EufemiaTextView bindTitleText =
                                                (EufemiaTextView) titleText;

                                        id = ViewIds.shimmerCardSubtitle; // subtitleText
                                        final View subtitleText = ViewBindings.findChildViewById(view, id);
                                        if (subtitleText != null) {
                                            final EufemiaTextView bindSubtitleText =
                                                    (EufemiaTextView) subtitleText;

                                            id = ViewIds.shimmerCardAmount; // amountText
                                            final View amountText = ViewBindings.findChildViewById(view, id);
                                            if (amountText != null) {
                                                final EufemiaTextView bindAmountText =
                                                        (EufemiaTextView) amountText;

                                                id = ViewIds.shimmerCardFooter; // footerText
                                                final View footerText = ViewBindings.findChildViewById(view, id);
                                                if (footerText != null) {
                                                    final EufemiaTextView bindFooterText =
                                                            (EufemiaTextView) footerText;

                                                    id = ViewIds.shimmerCardDividerFirst; // dividerFirst
                                                    final View dividerFirst = ViewBindings.findChildViewById(view, id);
                                                    // The dividers are only checked for presence, one
                                                    // nested check after another, with no cast.
                                                    if (dividerFirst != null) {
                                                        id = ViewIds.shimmerCardDividerSecond; // dividerSecond
                                                        final View dividerSecond = ViewBindings.findChildViewById(view, id);
                                                        if (dividerSecond != null) {
                                                            id = ViewIds.shimmerCardDividerThird; // dividerThird
                                                            final View dividerThird = ViewBindings.findChildViewById(view, id);
                                                            if (dividerThird != null) {
                                                                id = ViewIds.shimmerCardDividerFourth; // dividerFourth
                                                                final View dividerFourth = ViewBindings.findChildViewById(view, id);

                                                                // null != dividerFourth has the same meaning as the
                                                                // dividerFourth != null checks used elsewhere.
                                                                if (null != dividerFourth) {
                                                                    // Reached only when all fifteen lookups succeeded.
                                                                    // The root fills both root and contentLayout.
                                                                    // Swapping any two shimmer, text or divider
                                                                    // arguments would still compile but bind the wrong
                                                                    // views.
                                                                    return new ShimmerCardBinding3(
                                                                            root,
                                                                            root, // contentLayout
                                                                            bindStartGuide,
                                                                            bindEndGuide,
                                                                            bindProgressView,
                                                                            bindShimmerFirst,
                                                                            bindShimmerSecond,
                                                                            bindShimmerThird,
                                                                            bindShimmerFourth,
                                                                            bindTitleText,
                                                                            bindSubtitleText,
                                                                            bindAmountText,
                                                                            bindFooterText,
                                                                            dividerFirst,
                                                                            dividerSecond,
                                                                            dividerThird,
                                                                            dividerFourth
                                                                    );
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

        // Reached on the first null lookup; the resource name of the id still held in id is
        // appended to the text from StringLookup.get.
        final String r = view.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.get(14991).concat(r));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the root passed to bind, the same object that contentLayout holds.
        return root;
    }
}
