/*
 * Renders a list row with a title, a description or error line, an optional icon and a clickable
 * text on the right, with a shimmer placeholder shown while loading. The holder's bindView pulls
 * the views out of ShimmerLoadingBinding2 once per holder; bind then pushes the model's fields
 * into those views in a fixed order, and unbind removes the click handler. The holder getters and
 * the title and button text getters throw when their value was never set, so bindView must run,
 * and both texts must be assigned, before bind.
 */
package ui.models;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import io.supercharge.shimmerlayout.ShimmerLayout;

import theme2.ThemeUtils;

import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.core.epoxy.data.LoadingState;

import app.constants.ColorAttrs;

import app.ui.CustomActionAccessibilityDelegate;
import app.ui.RevealAnimations;
import app.ui.ViewExtensionsKt;

import res.Layouts;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ShimmerLoadingBinding2;

public abstract class TextWithTextButtonRightModelBase extends EpoxyModelWithHolder<TextWithTextButtonRightModelBase.TextWithTextButtonRightHolder> {

    /**
     * Required: getTitle throws while this is null, which stops bind at its first line.
     */
    public String title;

    /**
     * Required in the same way, through getTextButtonText in bindTextButton.
     */
    public String textButtonText;

    private String description;

    /**
     * When non-null it replaces the description line entirely, see bindDescription.
     */
    private String errorMessage;

    /**
     * True makes the button text a single line; false allows several.
     */
    private boolean ellipsizeButtonText;

    private Integer icon;

    /**
     * Passed with the item view's context to ThemeUtils.getDefaultColor2 when a listener is set;
     * the inactive value below is used when there is none.
     */
    private int textButtonActiveColor = ColorAttrs.activeText;

    private int textButtonInactiveColor = ColorAttrs.inactiveText;

    /**
     * While true the progress bar takes the button's place; the two are never shown together.
     */
    private boolean showTextButtonProgressBar;

    /**
     * Its presence decides the button's colour, whether it gets a click handler and selectable
     * background, and whether unbind clears the handler.
     */
    private Function0 textButtonListener;

    private String textButtonAccessibilityText;

    private String textButtonActionAccessibilityText;

    /**
     * Must not be null: bindLoadingState switches on it, and a switch on a null enum throws
     * NullPointerException.
     */
    private LoadingState loadingState = LoadingState.IDLE;

    /**
     * The title is read through getTitle, so an unset title fails before any view is touched.
     * setImageResource runs only for a non-null icon, while the icon's visibility comes from
     * RevealAnimations.toVisibility on the same value.
     */
    @Override
    public void bind(TextWithTextButtonRightHolder holder) {
        holder.getTitleView().setText(getTitle());

        bindTextButton(holder);
        bindTextButtonVisibility(holder);
        bindAccessibility(holder);

        holder.getIconView().setVisibility(RevealAnimations.INSTANCE.toVisibility(icon));
        if (icon != null) {
            holder.getIconView().setImageResource(icon);
        }

        bindDescription(holder);

        bindLoadingState(holder);
    }

    /**
     * Example: with a listener set, the text gets the active colour, a selectable background and a
     * click handler; with none, it gets the inactive colour and neither of the other two is
     * touched.
     */
    private void bindTextButton(TextWithTextButtonRightHolder holder) {
        holder.getTextButtonView().setText(getTextButtonText());
        holder.getTextButtonView().setSingleLine(ellipsizeButtonText);

        final int textColor;
        // Local copy captured by the click lambda, so a click invokes the listener present at bind
        // time even if the field changes later.
        Function0 listener = textButtonListener;
        if (listener == null) {
            textColor = ThemeUtils.INSTANCE.getDefaultColor2(
                    holder.getItemView().getContext(),
                    textButtonInactiveColor
            );
        } else {
            textColor = ThemeUtils.INSTANCE.getDefaultColor2(
                    holder.getItemView().getContext(),
                    textButtonActiveColor
            );
        }
        holder.getTextButtonView().setTextColor(textColor);

        if (listener != null) {
            ViewExtensionsKt.setSelectableBackground(holder.getTextButtonView());
            holder.getTextButtonView().setOnClickListener(v -> listener.invoke());
        }
    }

    /**
     * The two branches set opposite visibilities, so exactly one of the progress bar and the
     * button is visible after bind.
     */
    private void bindTextButtonVisibility(TextWithTextButtonRightHolder holder) {
        if (showTextButtonProgressBar) {
            holder.getButtonRightLoading().setVisibility(View.VISIBLE);
            holder.getTextButtonView().setVisibility(View.GONE);
        } else {
            holder.getButtonRightLoading().setVisibility(View.GONE);
            holder.getTextButtonView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each text is applied when set and cleared otherwise. The delegate registers one custom action under key 16,
     * as labelled, with the given text as its description.
     */
    private void bindAccessibility(TextWithTextButtonRightHolder holder) {
        holder.getTextButtonView().setContentDescription(textButtonAccessibilityText);
        if (textButtonActionAccessibilityText != null) {
            ViewCompat.setAccessibilityDelegate(
                    holder.getTextButtonView(),
                    new CustomActionAccessibilityDelegate(
                            MapsKt.mapOf(
                                    new Pair<>(16 /*ACTION_CLICK*/, textButtonActionAccessibilityText)
                            )
                    )
            );
        } else {
            // Setting null removes a delegate left on the view by an earlier bind, so a recycled
            // row does not keep another model's action text.
            ViewCompat.setAccessibilityDelegate(holder.getTextButtonView(), null);
        }
    }

    /**
     * Example: with errorMessage "x" and description "y", the description view is hidden and the
     * error view shows "x"; with errorMessage null, the description is shown according to its
     * value and the error view is hidden.
     */
    private void bindDescription(TextWithTextButtonRightHolder holder) {
        if (errorMessage != null) {
            holder.getDescriptionView().setVisibility(View.GONE);
            holder.getErrorTextView().setVisibility(View.VISIBLE);
            holder.getErrorTextView().setText(errorMessage);
        } else {
            holder.getDescriptionView().setVisibility(RevealAnimations.INSTANCE.toVisibility(description));
            String description = this.description;
            // A null description is written as an empty string, so a recycled view does not keep
            // an older text.
            holder.getDescriptionView().setText(description == null ? "" : description);
            holder.getErrorTextView().setVisibility(View.GONE);
        }
    }

    /**
     * IDLE shows the content and stops the shimmer, LOADING swaps the content for an animated
     * shimmer, and FAILED and GONE hide both.
     */
    private void bindLoadingState(TextWithTextButtonRightHolder holder) {
        switch (loadingState) {
            case IDLE:
                holder.getShimmerLayout().setVisibility(View.GONE);
                holder.getShimmerLayout().stopShimmerAnimation();
                holder.getContainer().setVisibility(View.VISIBLE);
                break;
            case LOADING:
                // The description placeholder is made visible only when a description exists.
                if (description != null) {
                    holder.getShimmerDescription().setVisibility(View.VISIBLE);
                }
                holder.getShimmerLayout().setVisibility(View.VISIBLE);
                holder.getShimmerLayout().startShimmerAnimation();
                holder.getContainer().setVisibility(View.GONE);
                break;
            case FAILED:
            case GONE:
                holder.getShimmerLayout().setVisibility(View.GONE);
                holder.getShimmerLayout().stopShimmerAnimation();
                holder.getContainer().setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The handler is cleared only when bind could have set one, that is when a listener is
     * present.
     */
    @Override
    public void unbind(TextWithTextButtonRightHolder holder) {
        if (textButtonListener != null) {
            holder.getTextButtonView().setOnClickListener(null);
        }
    }

    /**
     * Plain accessors; the model subclass calls the setters after onMutation, and its equals,
     * hashCode and toString read the getters.
     */
    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final boolean isEllipsizeButtonText() {
        return this.ellipsizeButtonText;
    }

    public final void setEllipsizeButtonText(boolean ellipsizeButtonText) {
        this.ellipsizeButtonText = ellipsizeButtonText;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public final void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public final Integer getIcon() {
        return this.icon;
    }

    public final void setIcon(Integer icon) {
        this.icon = icon;
    }

    public final LoadingState getLoadingState() {
        return this.loadingState;
    }

    public final void setLoadingState(LoadingState loadingState) {
        this.loadingState = loadingState;
    }

    public final boolean isShowTextButtonProgressBar() {
        return this.showTextButtonProgressBar;
    }

    public final void setShowTextButtonProgressBar(boolean showTextButtonProgressBar) {
        this.showTextButtonProgressBar = showTextButtonProgressBar;
    }

    public final String getTextButtonAccessibilityText() {
        return this.textButtonAccessibilityText;
    }

    public final void setTextButtonAccessibilityText(String textButtonAccessibilityText) {
        this.textButtonAccessibilityText = textButtonAccessibilityText;
    }

    public final String getTextButtonActionAccessibilityText() {
        return this.textButtonActionAccessibilityText;
    }

    public final void setTextButtonActionAccessibilityText(String textButtonActionAccessibilityText) {
        this.textButtonActionAccessibilityText = textButtonActionAccessibilityText;
    }

    public final int getTextButtonActiveColor() {
        return this.textButtonActiveColor;
    }

    public final void setTextButtonActiveColor(int textButtonActiveColor) {
        this.textButtonActiveColor = textButtonActiveColor;
    }

    public final Function0 getTextButtonListener() {
        return this.textButtonListener;
    }

    public final void setTextButtonListener(Function0 textButtonListener) {
        this.textButtonListener = textButtonListener;
    }

    public final int getTextButtonInactiveColor() {
        return this.textButtonInactiveColor;
    }

    public final void setTextButtonInactiveColor(int textButtonInactiveColor) {
        this.textButtonInactiveColor = textButtonInactiveColor;
    }

    /**
     * Throws instead of returning null, so binding a model without button text fails with the
     * field's name.
     */
    public final String getTextButtonText() {
        String textButtonText = this.textButtonText;
        if (textButtonText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textButtonText");
        }

        return textButtonText;
    }

    /**
     * Same rule as getTextButtonText, for the title.
     */
    public final String getTitle() {
        String title = this.title;
        if (title == null) {
            Intrinsics.throwUninitializedPropertyAccessException("title");
        }

        return title;
    }

    /**
     * The layout inflated for this row; bindView reads its views through ShimmerLoadingBinding2.
     */
    @Override
    protected int getDefaultLayout() {
        return Layouts.textWithTextButtonRight;
    }

    /**
     * Inner class, so each holder belongs to the model instance that created it through
     * createNewHolder.
     */
    public final class TextWithTextButtonRightHolder extends EpoxyHolder {
        /**
         * Kept after bindView; the view fields below are copied out of it once.
         */
        private ShimmerLoadingBinding2 binding;
        public View itemView;

        public EufemiaTextView titleView;

        public EufemiaTextView descriptionView;

        public EufemiaTextView errorTextView;

        public EufemiaTextView textButtonView;

        public ImageView iconView;

        public ShimmerLayout shimmerLayout;

        public View shimmerDescription;

        public ConstraintLayout container;

        public ContentLoadingProgressBar buttonRightLoading;

        /**
         * Fills every view field from the binding. The pairing is made only here and the binding's
         * names differ from the roles, for example titleView is footerText and textButtonView is
         * titleText, so changing a line here changes which view shows which value.
         */
        @Override
        protected void bindView(View itemView) {
            this.binding = ShimmerLoadingBinding2.bind(itemView);

            // The root becomes itemView, whose context bindTextButton uses to resolve the button
            // colours.
            FrameLayout root = this.binding.getRoot();
            this.setItemView(root);

            ConstraintLayout container = this.binding.contentLayout;
            this.setContainer(container);

            EufemiaTextView titleView = this.binding.footerText;
            this.setTitleView(titleView);

            EufemiaTextView descriptionView = this.binding.subtitleText;
            this.setDescriptionView(descriptionView);

            EufemiaTextView errorTextView = this.binding.valueText;
            this.setErrorTextView(errorTextView);

            EufemiaTextView textButtonView = this.binding.titleText;
            this.setTextButtonView(textButtonView);

            ImageView iconView = this.binding.imageView;
            this.setIconView(iconView);

            ShimmerLayout shimmerLayout = this.binding.shimmerLayout;
            this.setShimmerLayout(shimmerLayout);

            View shimmerDescription = this.binding.secondView;
            this.setShimmerDescription(shimmerDescription);

            ContentLoadingProgressBar buttonRightLoading = this.binding.progressBar;
            this.setButtonRightLoading(buttonRightLoading);
        }

        /**
         * Each getter passes the field's name to Intrinsics.throwUninitializedPropertyAccessException while the field is still null, which
         * is the case before bindView has run.
         */
        public final ContentLoadingProgressBar getButtonRightLoading() {
            ContentLoadingProgressBar buttonRightLoading = this.buttonRightLoading;
            if (buttonRightLoading == null) {
                Intrinsics.throwUninitializedPropertyAccessException("buttonRightLoading");
            }

            return buttonRightLoading;
        }

        public final ConstraintLayout getContainer() {
            ConstraintLayout container = this.container;
            if (container == null) {
                Intrinsics.throwUninitializedPropertyAccessException("clContainer");
            }

            return container;
        }

        public final EufemiaTextView getDescriptionView() {
            EufemiaTextView descriptionView = this.descriptionView;
            if (descriptionView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("descriptionView");
            }

            return descriptionView;
        }

        public final EufemiaTextView getErrorTextView() {
            EufemiaTextView errorTextView = this.errorTextView;
            if (errorTextView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("errorTextView");
            }

            return errorTextView;
        }

        public final ImageView getIconView() {
            ImageView iconView = this.iconView;
            if (iconView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("iconView");
            }

            return iconView;
        }

        public final View getItemView() {
            View itemView = this.itemView;
            if (itemView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemView");
            }

            return itemView;
        }

        public final View getShimmerDescription() {
            View shimmerDescription = this.shimmerDescription;
            if (shimmerDescription == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shimmerDescription");
            }

            return shimmerDescription;
        }

        public final ShimmerLayout getShimmerLayout() {
            ShimmerLayout shimmerLayout = this.shimmerLayout;
            if (shimmerLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shimmerLayout");
            }

            return shimmerLayout;
        }

        public final EufemiaTextView getTextButtonView() {
            EufemiaTextView textButtonView = this.textButtonView;
            if (textButtonView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textButtonView");
            }

            return textButtonView;
        }

        public final EufemiaTextView getTitleView() {
            EufemiaTextView titleView = this.titleView;
            if (titleView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("titleView");
            }

            return titleView;
        }

        /**
         * bindView fills each field through these setters; they do no checks, so passing null
         * makes the matching getter throw again.
         */
        public final void setButtonRightLoading(ContentLoadingProgressBar buttonRightLoading) {
            this.buttonRightLoading = buttonRightLoading;
        }

        public final void setContainer(ConstraintLayout container) {
            this.container = container;
        }

        public final void setDescriptionView(EufemiaTextView descriptionView) {
            this.descriptionView = descriptionView;
        }

        public final void setErrorTextView(EufemiaTextView errorTextView) {
            this.errorTextView = errorTextView;
        }

        public final void setIconView(ImageView iconView) {
            this.iconView = iconView;
        }

        public final void setItemView(View itemView) {
            this.itemView = itemView;
        }

        public final void setShimmerDescription(View shimmerDescription) {
            this.shimmerDescription = shimmerDescription;
        }

        public final void setShimmerLayout(ShimmerLayout shimmerLayout) {
            this.shimmerLayout = shimmerLayout;
        }

        public final void setTextButtonView(EufemiaTextView textButtonView) {
            this.textButtonView = textButtonView;
        }

        public final void setTitleView(EufemiaTextView titleView) {
            this.titleView = titleView;
        }
    }
}
