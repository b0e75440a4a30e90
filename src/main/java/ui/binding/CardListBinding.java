/*
 * Binds a card layout with a ConstraintLayout root to typed references for four images, a linear
 * container, title and subtitle text views and a divider. bind collects all eight children and
 * only then builds the immutable binding through the private constructor. getRoot hands back the
 * root that was cast during that construction. A missing child stops the search, and the method
 * throws a NullPointerException whose message ends with that child's resource name.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.flow.screens.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import strings.StringLookup;

public final class CardListBinding implements ViewBinding {
    /**
     * Returned by getRoot with its concrete type, so callers need no cast of their own.
     */
    private final ConstraintLayout rootView;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final ImageView imageFour;
    public final LinearLayout container;
    public final EufemiaTextView titleText;
    public final EufemiaTextView subtitleText;
    /**
     * Typed as plain View, so no cast is applied and any kind of view carrying the divider id is
     * accepted.
     */
    public final View divider;

    private CardListBinding(ConstraintLayout rootViewArg,
            ImageView imageOneArg,
            ImageView imageTwoArg,
            ImageView imageThreeArg,
            ImageView imageFourArg,
            LinearLayout containerArg,
            EufemiaTextView titleTextArg,
            EufemiaTextView subtitleTextArg,
            View dividerArg) {
        this.rootView = rootViewArg;
        this.imageOne = imageOneArg;
        this.imageTwo = imageTwoArg;
        this.imageThree = imageThreeArg;
        this.imageFour = imageFourArg;
        this.container = containerArg;
        this.titleText = titleTextArg;
        this.subtitleText = subtitleTextArg;
        this.divider = dividerArg;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Checks eight views in a fixed order, and the first null result from ViewBindings.findChildViewById ends the chain.
     * Each result is cast to its field type, so a view of another type throws ClassCastException
     * instead of the message below.
     */
    public static CardListBinding bind(View rootView) {
        // Despite its name, imageOneId is reassigned before every later lookup. At the throw it
        // holds the id of the lookup that returned null: for example cardTitleText when the first
        // five views exist but the title does not.
        int imageOneId = ResourceIds.cardImageOne;
        ImageView imageOne = (ImageView) ViewBindings.findChildViewById(rootView, imageOneId);
        if (imageOne != null) {
            imageOneId = ResourceIds.cardImageTwo;
            ImageView imageTwo = (ImageView) ViewBindings.findChildViewById(rootView, imageOneId);
            if (imageTwo != null) {
                imageOneId = ResourceIds.cardImageThree;
                ImageView imageThree = (ImageView) ViewBindings.findChildViewById(rootView, imageOneId);
                if (imageThree != null) {
                    imageOneId = ResourceIds.cardImageFour;
                    ImageView imageFour = (ImageView) ViewBindings.findChildViewById(rootView, imageOneId);
                    if (imageFour != null) {
                        imageOneId = ResourceIds.cardContainer;
                        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, imageOneId);
                        if (container != null) {
                            imageOneId = ResourceIds.cardTitleText;
                            EufemiaTextView titleText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, imageOneId);
                            if (titleText != null) {
                                imageOneId = ResourceIds.cardSubtitleText;
                                EufemiaTextView subtitleText = (EufemiaTextView) ViewBindings.findChildViewById(rootView, imageOneId);
                                if (subtitleText != null) {
                                    imageOneId = ResourceIds.cardDivider;
                                    // Last lookup in the chain; the binding is built only after it
                                    // succeeds, so no partly filled binding is ever returned.
                                    View divider = ViewBindings.findChildViewById(rootView, imageOneId);
                                    if (divider != null) {
                                        // The root cast sits inside this call, after every child
                                        // lookup, so a root of another type throws
                                        // ClassCastException only when all eight children were
                                        // found.
                                        return new CardListBinding((ConstraintLayout) rootView,
                                                imageOne,
                                                imageTwo,
                                                imageThree,
                                                imageFour,
                                                container,
                                                titleText,
                                                subtitleText,
                                                divider);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports the id of the first view that could not be found.
        String missingId = rootView.getResources().getResourceName(imageOneId);
        // The message is a looked-up prefix joined to the resource name, which getResourceName
        // gives in package:type/entry form.
        throw new NullPointerException(StringLookup.lookup(13795).concat(missingId));
    }
}
