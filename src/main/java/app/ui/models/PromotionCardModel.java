/*
 * Binds a dismissible promotion card in an Epoxy list. The model holds title, description, an icon
 * attribute, button and link text, a loading state and two optional callbacks, and bind hands the
 * holder to bindViews. bindViews fills the texts, resolves the icon through the theme and wires
 * the close and secondary buttons to static helpers that run the stored callbacks. It also adds an
 * accessibility click label when linkText is set, then finishes with applyLoadingState, which
 * shows the shimmer, the content or neither. PromotionHolder caches the card's views from
 * ShimmerCardBinding2 in its bindView, and the model reaches them only through getters that throw
 * until that has run.
 */
package app.ui.models;

import android.util.TypedValue;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.google.android.material.card.MaterialCardView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import no.mivarex.eufemia.library.widget.EufemiaButton;
import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.core.epoxy.data.LoadingState;

import app.flow.screens.LayoutIds;
import app.ui.CustomActionAccessibilityDelegate;
import app.ui.RevealAnimations;
import app.ui.ViewExtensionsKt;
import app.ui.binding.ShimmerCardBinding2;

import kotlin.collections.MapsKt;
import kotlin.Pair;
import theme2.ThemeUtils;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import strings.StringLookup;

/**
 * Typed to PromotionHolder, so bind receives the holder already cast, and getDefaultLayout names
 * LayoutIds.promotionCard as the layout Epoxy inflates for this model.
 */
public abstract class PromotionCardModel extends EpoxyModelWithHolder<PromotionCardModel.PromotionHolder> {

    /**
     * Public and without a setter in this class; getTitle throws while it is null, and bindViews
     * calls getTitle, so it must be assigned before the model is bound.
     */
    public String title;
    /**
     * Same rule as title: bindViews reads it through getDescription, which throws while it is
     * null.
     */
    public String description;
    /**
     * Passed to ThemeUtils.resolveAttrResId as a theme attribute, and the id that call returns is
     * what the icon view shows; it holds -1 until setIconRes is called.
     */
    private int iconRes = -1;
    /**
     * Text of the secondary button, and also the input RevealAnimations.toVisibility uses to set
     * that button's visibility.
     */
    private String buttonText;
    /**
     * When non-null, becomes the label paired with ACTION_CLICK in an accessibility delegate on
     * the secondary button.
     */
    private String linkText;
    /**
     * Chooses the branch in applyLoadingState; it starts at IDLE and its setter rejects null, so
     * the switch always receives a real state.
     */
    private LoadingState loadingState = LoadingState.IDLE;
    /**
     * Run by secondaryClicked on each tap of the secondary button; null makes the tap do nothing.
     */
    private Function0<Unit> secondaryAction;
    /**
     * Run by closeClicked on each tap of the close button; it also decides the close button's
     * visibility through toVisibility.
     */
    private Function0<Unit> closeAction;

    // ----------------------------------------------------------------------------
    // Epoxy methods
    // ----------------------------------------------------------------------------

    @Override
    protected int getDefaultLayout() { return LayoutIds.promotionCard; }


    @Override
    public void bind(PromotionHolder holder) {
        // Does not call super.bind; all binding work happens in bindViews.
        bindViews(holder);
    }

    // ----------------------------------------------------------------------------
    // Methods
    // ----------------------------------------------------------------------------

    public void bindViews(PromotionHolder holder) {
        // The holder getters and getTitle or getDescription throw if their values are unset, so
        // binding stops at the first missing one. applyLoadingState runs last and decides which of
        // shimmer and content ends up visible after the content views have been filled.
        Intrinsics.checkNotNullParameter(holder, "holder");

        holder.getTitleView().setText(getTitle());
        holder.getDescriptionView().setText(getDescription());

        // iconRes is treated as a theme attribute and resolved against the item's context, so the
        // drawable id depends on the theme of that context.
        int iconResId = ThemeUtils.INSTANCE.resolveAttrResId(holder.getItemView().getContext(), iconRes);
        holder.getIconView().setImageResource(iconResId);

        holder.getSecondaryButton().setText(buttonText);
        // Each lambda passes this model to a static helper that reads closeAction or
        // secondaryAction when the tap happens, so changing a callback after bind still takes
        // effect on the next tap.
        holder.getCloseButton().setOnClickListener(view -> closeClicked(this, view));
        holder.getSecondaryButton().setOnClickListener(view -> secondaryClicked(this, view));

        // A null linkText leaves whatever delegate the secondary button already has; otherwise a
        // new CustomActionAccessibilityDelegate receives a map from ACTION_CLICK to linkText.
        if (linkText != null) {
            androidx.core.view.ViewCompat
                    .setAccessibilityDelegate(holder.getSecondaryButton(), new CustomActionAccessibilityDelegate(
                            MapsKt.mapOf(new Pair<>(AccessibilityNodeInfo.ACTION_CLICK, linkText))
                    ));
        }

        // Visibility is derived by RevealAnimations.toVisibility from closeAction and buttonText
        // themselves, so setting or clearing either value can change whether its button is shown.
        holder.getCloseButton().setVisibility(RevealAnimations.INSTANCE.toVisibility(closeAction));
        holder.getSecondaryButton().setVisibility(RevealAnimations.INSTANCE.toVisibility(buttonText));

        applyLoadingState(holder);
    }

    /**
     * Static target of the close button's lambda; reads closeAction at click time and does nothing
     * when it is null.
     */
    private static final void closeClicked(PromotionCardModel this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, StringLookup.lookup(5142));
        Function0<Unit> clickListener = this$0.closeAction;
        if (clickListener != null) {
            clickListener.invoke();
        }
    }

    /**
     * Same pattern as closeClicked, reading secondaryAction instead.
     */
    private static final void secondaryClicked(PromotionCardModel this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function0<Unit> clickListener = this$0.secondaryAction;
        if (clickListener != null) {
            clickListener.invoke();
        }
    }

    /**
     * Converts 16 dp to pixels with the screen density and truncates: at density 2.625 that gives
     * 42 px, at 1.5 it gives 24 px. LOADING and IDLE pass this value for all four margins, while
     * FAILED and GONE pass 0.
     */
    private void applyLoadingState(PromotionHolder holder) {
        int spacingPx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16,
                holder.getItemView().getContext().getResources().getDisplayMetrics()
        );

        switch (loadingState) {
            // Shows the shimmer placeholder and starts its animation while hiding the real
            // content, with the same margins IDLE uses, so the item keeps its spacing when loading
            // ends.
            case LOADING:
                holder.getShimmerLayout().setVisibility(View.VISIBLE);
                holder.getShimmerLayout().startShimmerAnimation();
                holder.getBinding().contentLayout.setVisibility(View.GONE);
                ViewExtensionsKt.setMargins2(holder.getItemView(), spacingPx, spacingPx, spacingPx, spacingPx);
                break;

            // FAILED and GONE share one branch: shimmer stopped and hidden, content hidden and all
            // margins zero, so neither placeholder nor content is shown.
            case FAILED:
            case GONE:
                holder.getShimmerLayout().setVisibility(View.GONE);
                holder.getShimmerLayout().stopShimmerAnimation();
                holder.getBinding().contentLayout.setVisibility(View.GONE);
                ViewExtensionsKt.setMargins2(holder.getItemView(), 0, 0, 0, 0);
                break;

            // Stops the shimmer as well as hiding it, then shows the content with the 16 dp
            // margins.
            case IDLE:
                holder.getShimmerLayout().setVisibility(View.GONE);
                holder.getShimmerLayout().stopShimmerAnimation();
                holder.getBinding().contentLayout.setVisibility(View.VISIBLE);
                ViewExtensionsKt.setMargins2(holder.getItemView(), spacingPx, spacingPx, spacingPx, spacingPx);
                break;
        }
    }

    /**
     * Clears both button listeners so a recycled holder stops calling into this model; the icon,
     * texts and any accessibility delegate stay until the next bind.
     */
    public void unbindViews(PromotionHolder holder) {
        holder.getSecondaryButton().setOnClickListener(null);
        holder.getCloseButton().setOnClickListener(null);
    }


    /**
     * Caches the views of ShimmerCardBinding2. Every getter throws until bindView has run.
     */
    public static final class PromotionHolder extends EpoxyHolder {

        public View itemView;

        public EufemiaTextView titleView;

        public EufemiaTextView descriptionView;

        public ImageView iconView;

        public ImageButton closeButton;

        public EufemiaButton secondaryButton;

        public ShimmerLayout shimmerLayout;

        public ShimmerCardBinding2 binding;


        /**
         * Wraps the view in ShimmerCardBinding2 and stores the binding first, because every later
         * line reads its views through getBinding. itemView is set to the binding's root card.
         */
        @Override
        protected void bindView(View view) {
            Intrinsics.checkNotNullParameter(view, StringLookup.lookup(8451));

            ShimmerCardBinding2 binding = ShimmerCardBinding2.bind(view);
            Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
            this.setBinding(binding);

            MaterialCardView root = this.getBinding().getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            this.setItemView(root);

            EufemiaTextView titleView = this.getBinding().title;
            Intrinsics.checkNotNullExpressionValue(titleView, "tvPromotionTitle");
            this.setTitleView(titleView);

            EufemiaTextView descriptionView = this.getBinding().subtitle;
            Intrinsics.checkNotNullExpressionValue(descriptionView, "tvPromotionDescription");
            this.setDescriptionView(descriptionView);

            ImageView iconView = this.getBinding().icon;
            Intrinsics.checkNotNullExpressionValue(iconView, "ivPromotionIcon");
            this.setIconView(iconView);

            ImageButton closeButton = this.getBinding().closeButton;
            Intrinsics.checkNotNullExpressionValue(closeButton, "ibClose");
            this.setCloseButton(closeButton);

            EufemiaButton secondaryButton = this.getBinding().actionButton;
            Intrinsics.checkNotNullExpressionValue(secondaryButton, "btnSecondary");
            this.setSecondaryButton(secondaryButton);

            ShimmerLayout shimmerLayout = this.getBinding().shimmer;
            Intrinsics.checkNotNullExpressionValue(shimmerLayout, "slPromotionShimmer");
            this.setShimmerLayout(shimmerLayout);

        }


        /**
         * Returns the cached binding; when it is unset, Kotlin's
         * throwUninitializedPropertyAccessException throws, so the trailing return null is never
         * reached. All holder getters follow this pattern.
         */
        public final ShimmerCardBinding2 getBinding() {
            ShimmerCardBinding2 shimmerCardBinding = this.binding;
            if (shimmerCardBinding != null) {
                return shimmerCardBinding;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }

        /**
         * Each holder setter rejects null through checkNotNullParameter, so a field, once set,
         * stays non-null.
         */
        public final void setBinding(ShimmerCardBinding2 shimmerCardBinding) {
            Intrinsics.checkNotNullParameter(shimmerCardBinding, "<set-?>");
            this.binding = shimmerCardBinding;
        }

        public final View getItemView() {
            View view = this.itemView;
            if (view != null) {
                return view;
            }
            Intrinsics.throwUninitializedPropertyAccessException("itemView");
            return null;
        }

        public final void setItemView(View view) {
            Intrinsics.checkNotNullParameter(view, "<set-?>");
            this.itemView = view;
        }

        public final EufemiaTextView getTitleView() {
            EufemiaTextView eufemiaTextView = this.titleView;
            if (eufemiaTextView != null) {
                return eufemiaTextView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("titleView");
            return null;
        }

        public final void setTitleView(EufemiaTextView eufemiaTextView) {
            Intrinsics.checkNotNullParameter(eufemiaTextView, "<set-?>");
            this.titleView = eufemiaTextView;
        }

        public final EufemiaTextView getDescriptionView() {
            EufemiaTextView eufemiaTextView = this.descriptionView;
            if (eufemiaTextView != null) {
                return eufemiaTextView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("descriptionView");
            return null;
        }

        public final void setDescriptionView(EufemiaTextView eufemiaTextView) {
            Intrinsics.checkNotNullParameter(eufemiaTextView, "<set-?>");
            this.descriptionView = eufemiaTextView;
        }

        public final ImageView getIconView() {
            ImageView imageView = this.iconView;
            if (imageView != null) {
                return imageView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("iconView");
            return null;
        }

        public final void setIconView(ImageView imageView) {
            Intrinsics.checkNotNullParameter(imageView, "<set-?>");
            this.iconView = imageView;
        }

        public final ImageButton getCloseButton() {
            ImageButton imageButton = this.closeButton;
            if (imageButton != null) {
                return imageButton;
            }
            Intrinsics.throwUninitializedPropertyAccessException("closeButton");
            return null;
        }

        public final void setCloseButton(ImageButton imageButton) {
            Intrinsics.checkNotNullParameter(imageButton, "<set-?>");
            this.closeButton = imageButton;
        }

        public final EufemiaButton getSecondaryButton() {
            EufemiaButton eufemiaButton = this.secondaryButton;
            if (eufemiaButton != null) {
                return eufemiaButton;
            }
            Intrinsics.throwUninitializedPropertyAccessException("secondaryButton");
            return null;
        }

        public final void setSecondaryButton(EufemiaButton eufemiaButton) {
            Intrinsics.checkNotNullParameter(eufemiaButton, "<set-?>");
            this.secondaryButton = eufemiaButton;
        }

        public final ShimmerLayout getShimmerLayout() {
            ShimmerLayout shimmerLayout = this.shimmerLayout;
            if (shimmerLayout != null) {
                return shimmerLayout;
            }
            Intrinsics.throwUninitializedPropertyAccessException("shimmerLayout");
            return null;
        }

        public final void setShimmerLayout(ShimmerLayout shimmerLayout) {
            Intrinsics.checkNotNullParameter(shimmerLayout, "<set-?>");
            this.shimmerLayout = shimmerLayout;
        }
    }

    // ----------------------------------------------------------------------------
    // Getters and setters
    // ----------------------------------------------------------------------------

    public final String getTitle() {
        // Throws UninitializedPropertyAccessException when title was never assigned, which is what
        // makes bindViews fail for a model without a title.
        String string = this.title;
        if (string != null) {
            return string;
        }
        Intrinsics.throwUninitializedPropertyAccessException("title");
        return null;
    }

    public final String getDescription() {
        String string = this.description;
        if (string != null) {
            return string;
        }
        Intrinsics.throwUninitializedPropertyAccessException("description");
        return null;
    }

    public final int getIconRes() {
        return iconRes;
    }

    public final void setIconRes(int i) {
        iconRes = i;
    }

    public final String getButtonText() {
        return buttonText;
    }

    public final void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public final String getLinkText() {
        return linkText;
    }

    public final void setLinkText(String linkText) {
        this.linkText = linkText;
    }

    public final LoadingState getLoadingState() {
        return loadingState;
    }

    /**
     * Rejects null, so applyLoadingState always switches on a real state.
     */
    public final void setLoadingState(LoadingState loadingState) {
        Intrinsics.checkNotNullParameter(loadingState, "<set-?>");
        this.loadingState = loadingState;
    }

    public final Function0<Unit> getSecondaryAction() {
        return secondaryAction;
    }

    /**
     * null is allowed and makes the secondary button ignore taps.
     */
    public final void setSecondaryAction(Function0<Unit> clickListener) {
        this.secondaryAction = clickListener;
    }

    public final Function0<Unit> getCloseAction() {
        return closeAction;
    }

    /**
     * null is allowed; closeClicked then ignores taps, and toVisibility receives null on the next
     * bind.
     */
    public final void setCloseAction(Function0<Unit> clickListener) {
        this.closeAction = clickListener;
    }
}
