/*
 * Binds a promotion-style card: a click handler on the card, a bottom link text, an image with an
 * optional background color and a theme-resolved picture, and a link button icon. The holder keeps
 * the view binding created in bindView, and every getter reads through it. The constructor
 * supplies defaults for the link icon and the background color. The image resource is optional and
 * is resolved through the theme.
 */
package app.ui.models;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.constants2.AttributeIdsF;
import app.constants2.AttributeIdsJ;
import app.constants2.ColorTokens;
import app.ui.binding.CardBinding;
import theme2.ThemeUtils;
import strings.StringLookup;

public abstract class LinkCardBaseModel extends com.airbnb.epoxy.EpoxyModelWithHolder {
    /**
     * Read at click time by notifyClick; when it is null, clicks on the card do nothing.
     */
    private kotlin.jvm.functions.Function0 clickListener;
    /**
     * A drawable resource id, applied as-is to the link button.
     */
    private int linkIconRes;
    /**
     * An attribute id, not a drawable id; bindHolder resolves it against the image view's theme.
     * When it is null, the image's picture is left untouched.
     */
    private Integer imageRes;
    private String bottomLinkText;
    /**
     * Applied to the image view, not to the card itself. A null value skips this step.
     */
    private Integer backgroundColor;

    private static final void notifyClick(LinkCardBaseModel that, View v) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(that, StringLookup.lookup(2546));
        kotlin.jvm.functions.Function0 clickListener = that.clickListener;
        if (clickListener != null) {
            clickListener.invoke();
        }
    }

    public final kotlin.jvm.functions.Function0 getClickListener() {
        return this.clickListener;
    }

    public final void setClickListener(kotlin.jvm.functions.Function0 clickListener) {
        this.clickListener = clickListener;
    }

    public final int getLinkIconRes() {
        return this.linkIconRes;
    }

    public final void setLinkIconRes(int linkIconRes) {
        this.linkIconRes = linkIconRes;
    }

    public final Integer getImageRes() {
        return this.imageRes;
    }

    public final void setImageRes(Integer imageRes) {
        this.imageRes = imageRes;
    }

    public final String getBottomLinkText() {
        return this.bottomLinkText;
    }

    public final void setBottomLinkText(String bottomLinkText) {
        this.bottomLinkText = bottomLinkText;
    }

    public final Integer getBackgroundColor() {
        return this.backgroundColor;
    }

    public final void setBackgroundColor(Integer backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public LinkCardBaseModel() {
        this.linkIconRes = AttributeIdsF.linkIcon;
        this.backgroundColor = ColorTokens.cardBackground;
    }

    @Override
    protected int getDefaultLayout() {
        return AttributeIdsJ.promotionCardLayout;
    }

    @Override
    public void bind(com.airbnb.epoxy.EpoxyHolder holder) {
        this.bindHolder((LinkCardBaseModel.PromotionHolder) holder);
    }

    @Override
    public void bind(Object holder) {
        this.bindHolder((LinkCardBaseModel.PromotionHolder) holder);
    }

    public void bindHolder(LinkCardBaseModel.PromotionHolder holder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        LinkCardBaseModel that = this;
        CardView card = holder.getCard();
        // The listener holds the model rather than a copy of its click handler, so changing
        // clickListener after bind takes effect on the next click.
        card.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                LinkCardBaseModel.notifyClick(that, it);
            }
        });
        // Null text is passed through as-is, and a TextView shows an empty string for it.
        holder.getBottomLinkText().setText(this.bottomLinkText);
        Integer backgroundColor = this.backgroundColor;
        if (backgroundColor != null) {
            View image = holder.getImage();
            // Passed to setBackgroundColor, which reads the int as a color value.
            image.setBackgroundColor(this.backgroundColor);
        }

        Integer imageRes = this.imageRes;
        if (imageRes != null) {
            // Unboxing happens only inside the null check, so a null resource never throws here.
            int imageAttr = imageRes;
            ImageView image = holder.getImage();
            ThemeUtils themeUtils = ThemeUtils.INSTANCE;
            Context context = image.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // If the attribute points to a drawable in the current theme, that resolved drawable
            // id is what gets set on the image.
            image.setImageResource(themeUtils.resolveAttrResId(context, imageAttr));
        }

        // Set on every bind, so a recycled view always shows this model's icon.
        holder.getLinkButton().setImageResource(this.linkIconRes);
    }

    /**
     * Inner class, so each holder keeps a reference to the model instance that created it.
     */
    public final class PromotionHolder extends com.airbnb.epoxy.EpoxyHolder {
        private CardBinding binding;

        @Override
        protected void bindView(View itemView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemView, StringLookup.lookup(12909));
            // The binding is created once per holder, and later getters reuse it without looking
            // up views again.
            CardBinding cardBinding = CardBinding.bind(itemView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cardBinding, "bind(...)");
            this.binding = cardBinding;
        }

        /**
         * The binding is set only in bindView. The getters assume that has already run.
         */
        public final ImageButton getLinkButton() {
            CardBinding binding = this.binding;
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }

            // The link button is the close button inside the nested content binding.
            ImageButton ibBottomLink = binding.contentBinding.closeButton;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ibBottomLink, "ibBottomLink");
            return ibBottomLink;
        }

        public final CardView getCard() {
            CardBinding binding = this.binding;
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }

            CardView promotionCard = binding.cardView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(promotionCard, "promotionCard");
            return promotionCard;
        }

        public final ImageView getImage() {
            CardBinding binding = this.binding;
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }

            ImageView ivGenericCard = binding.imageView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivGenericCard, "ivGenericCard");
            return ivGenericCard;
        }

        public final TextView getBottomLinkText() {
            CardBinding binding = this.binding;
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }

            // The link text is the title text of the nested content binding.
            EufemiaTextView tvBottomLink = binding.contentBinding.titleText;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvBottomLink, "tvBottomLink");
            return tvBottomLink;
        }

        public PromotionHolder() {
        }
    }
}
