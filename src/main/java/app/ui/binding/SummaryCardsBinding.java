/*
 * Binds a summary card layout: an inner ConstraintLayout, three images, three text views and an
 * included sub-layout wrapped in TwoImageTextBinding3, all under a ConstraintLayout root. bind
 * searches for the children in a fixed order and builds the nested binding as soon as its view is
 * found, before the remaining text lookups. Only when all eight lookups succeed does it cast the
 * root and construct the instance. Otherwise a NullPointerException names the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.constants2.ViewIds;
import strings.StringLookup;

public final class SummaryCardsBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Unlike in CardActionBinding3, layout here is a child found by ViewIds.summaryCardsLayout,
     * not the root itself.
     */
    public final ConstraintLayout layout;

    public final ImageView firstImage;

    public final ImageView cardImage;

    public final ImageView secondImage;

    public final TwoImageTextBinding3 includedLayout;

    public final EufemiaTextView firstText;

    public final EufemiaTextView cardText;

    public final EufemiaTextView secondText;

    private SummaryCardsBinding(ConstraintLayout root, ConstraintLayout layout, ImageView firstImage, ImageView cardImage, ImageView secondImage, TwoImageTextBinding3 includedLayout, EufemiaTextView firstText, EufemiaTextView cardText, EufemiaTextView secondText) {
        this.root = root;
        this.layout = layout;
        this.firstImage = firstImage;
        this.cardImage = cardImage;
        this.secondImage = secondImage;
        this.includedLayout = includedLayout;
        this.firstText = firstText;
        this.cardText = cardText;
        this.secondText = secondText;
    }

    public static SummaryCardsBinding bind(View view) {
        int id = ViewIds.summaryCardsLayout;
        ConstraintLayout layout = ViewBindings.findChildViewById(view, id);
        if(layout != null) {
            id = ViewIds.summaryCardsFirstImage;
            ImageView firstImage = ViewBindings.findChildViewById(view, id);
            if(firstImage != null) {
                // ViewIds.cardImage and, below, ViewIds.cardText are also looked up by
                // CardActionBinding3, so both layouts depend on these ids.
                id = ViewIds.cardImage;
                ImageView cardImage = ViewBindings.findChildViewById(view, id);
                if(cardImage != null) {
                    id = ViewIds.summaryCardsSecondImage;
                    ImageView secondImage = ViewBindings.findChildViewById(view, id);
                    if(secondImage != null) {
                        id = ViewIds.summaryCardsIncludedLayout;
                        View includedView = ViewBindings.findChildViewById(view, id);
                        if(includedView != null) {
                            // The nested bind runs mid-chain, so whatever it throws leaves this
                            // method before the three text views are searched. A nested failure
                            // therefore never reaches the throw at the end, which reports only ids
                            // from this layout.
                            TwoImageTextBinding3 includedLayout = TwoImageTextBinding3.bind(includedView);
                            id = ViewIds.summaryCardsFirstText;
                            EufemiaTextView firstText = ViewBindings.findChildViewById(view, id);
                            if(firstText != null) {
                                id = ViewIds.cardText;
                                EufemiaTextView cardText = ViewBindings.findChildViewById(view, id);
                                if(cardText != null) {
                                    id = ViewIds.summaryCardsSecondText;
                                    EufemiaTextView secondText = ViewBindings.findChildViewById(view, id);
                                    if(secondText != null) {
                                        // The root is cast last, so a root that is not a
                                        // ConstraintLayout throws ClassCastException only after
                                        // all children and the nested binding succeed.
                                        return new SummaryCardsBinding(((ConstraintLayout)view), layout, firstImage, cardImage, secondImage, includedLayout, firstText, cardText, secondText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // id arrives here still holding the first lookup that returned null, for example
        // ViewIds.cardText if only the card text is absent.
        throw new NullPointerException(StringLookup.get(14579).concat(view.getResources().getResourceName(id)));
    }

    @Override  // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
