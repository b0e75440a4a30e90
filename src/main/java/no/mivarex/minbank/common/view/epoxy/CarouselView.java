/*
 * Epoxy carousel whose snapping follows a CarouselScrollBehaviour. setScrollBehaviour takes a new
 * factory from getSnapHelperFactory, stores the behaviour in it and attaches the snap helper it
 * builds. The inner factory maps FreeScrollBehaviour to a LinearSnapHelper and SnapBehaviour to a
 * PagerSnapHelper. Children and padding are not clipped, so items can draw into the padded edges
 * while they scroll.
 */
package no.mivarex.minbank.common.view.epoxy;

import android.content.Context;

import androidx.recyclerview.widget.SnapHelper;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;

import java.util.List;

import app.epoxy.CarouselScrollBehaviour;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import strings.StringLookup;

public final class CarouselView extends Carousel {
    public CarouselView(final Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, StringLookup.lookup(14398));
        // Switching off padding clipping lets items scroll through the padded area and stay
        // visible there instead of being cut at the padding edge.
        this.setClipToPadding(false);
        this.setClipChildren(false);
    }

    @Override
    public void setModels(final List<? extends EpoxyModel<?>> list) {
        Intrinsics.checkNotNullParameter(list, "models");
        super.setModels(list);
    }

    public final void setScrollBehaviour(final CarouselScrollBehaviour scrollBehaviour) {
        Intrinsics.checkNotNullParameter(scrollBehaviour, "scrollBehaviour");
        // Each call gets a new factory that starts as free scroll, so the behaviour is not kept on
        // the view. Only the helper attached below carries it.
        final BehaviourSnapHelperFactory snapHelperFactory = this.getSnapHelperFactory();
        snapHelperFactory.setScrollBehaviour(scrollBehaviour);
        snapHelperFactory.attachToRecyclerView(this);
    }

    @Override
    protected BehaviourSnapHelperFactory getSnapHelperFactory() {
        // Overrides the base Carousel hook. Every call builds a separate factory that defaults to
        // FreeScrollBehaviour.
        return new BehaviourSnapHelperFactory(CarouselScrollBehaviour.FreeScrollBehaviour.INSTANCE);
    }

    /**
     * Builds the snap helper that matches the current scroll behaviour.
     */
    public final class BehaviourSnapHelperFactory extends Carousel.SnapHelperFactory
    {
        private CarouselScrollBehaviour scrollBehaviour;

        public BehaviourSnapHelperFactory(final CarouselScrollBehaviour scrollBehaviour) {
            super();
            Intrinsics.checkNotNullParameter(scrollBehaviour, StringLookup.lookup(4181));
            this.scrollBehaviour = scrollBehaviour;
        }

        @Override
        public SnapHelper buildSnapHelper(final Context context) {
            final CarouselScrollBehaviour scrollBehaviour = this.scrollBehaviour;
            SnapHelper result;
            if (scrollBehaviour instanceof CarouselScrollBehaviour.FreeScrollBehaviour) {
                result = new androidx.recyclerview.widget.LinearSnapHelper();
            }
            else {
                // Any behaviour that is neither FreeScrollBehaviour nor SnapBehaviour, including
                // null, ends in NoWhenBranchMatchedException.
                if (!(scrollBehaviour instanceof CarouselScrollBehaviour.SnapBehaviour)) {
                    throw new NoWhenBranchMatchedException();
                }
                result = new androidx.recyclerview.widget.PagerSnapHelper();
            }
            return result;
        }

        public final void attachToRecyclerView(final CarouselView carouselView) {
            Intrinsics.checkNotNullParameter(carouselView, "recyclerView");
            // SnapHelper.attachToRecyclerView throws IllegalStateException when the RecyclerView
            // already has an OnFlingListener. Clearing it first removes the previously attached
            // helper's listener, so a second setScrollBehaviour call does not fail.
            carouselView.setOnFlingListener(null);
            this.buildSnapHelper(carouselView.getContext()).attachToRecyclerView(carouselView);
        }

        /**
         * Only affects helpers built afterwards. The helper already attached stays until
         * attachToRecyclerView runs again.
         */
        public final void setScrollBehaviour(final CarouselScrollBehaviour scrollBehaviour) {
            Intrinsics.checkNotNullParameter(scrollBehaviour, "<set-?>");
            this.scrollBehaviour = scrollBehaviour;
        }
    }
}
