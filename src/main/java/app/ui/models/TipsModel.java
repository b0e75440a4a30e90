/*
 * Shows one tip card in an Epoxy list from a TipsData value. The card has a title, info text, an
 * optional small icon with optional tint, an optional campaign image and an optional close button.
 * bind fills TipsHolder's views from the tip and names the icon and title for shared-element
 * transitions. It also wires two clicks: a card tap passes the tip id, icon and title view to
 * listener, and a close tap passes the tip id to actionListener. unbind clears both click
 * handlers.
 */
package app.ui.models;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import app.constants2.AttributeIdsJ;
import app.card.epoxy.TipsData;
import app.ui.binding.CardImagesBinding;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import theme2.ThemeUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.ui.ViewExtensionsKt;

public abstract class TipsModel extends EpoxyModelWithHolder {

    /**
     * Defaults to true, so the close button shows unless setClosable(false) is called before bind.
     */
    private boolean closable = true;

    /**
     * Both listeners are read when a tap happens, not at bind, and either one may be null.
     */
    private Function3 listener;
    private Function1 actionListener;

    private TipsData tip;

    @Override
    protected int getDefaultLayout() {
        return AttributeIdsJ.tipsItem;
    }

    public void bind(TipsHolder holder) {
        // Click handlers keep the tip that was bound
        TipsData tip = this.tip;

        // With a null tip, bind changes nothing and leaves the views and click handlers as they
        // were before.
        if (tip != null) {
            holder.getTitleView().setText(tip.getTipsTitle());
            holder.getInfoView().setText(tip.getInfo());
            ViewExtensionsKt.limitLinesToFit(holder.getInfoView());

            if (tip.getSmallImageId() != null) {
                // The small image id is a theme attribute, resolved to a resource in the card's
                // context. The campaign id below is used as a resource directly.
                int smallTip = ThemeUtils.INSTANCE.resolveAttrResId(holder.getRootView().getContext(), tip.getSmallImageId());
                holder.getTipIcon().setVisibility(View.VISIBLE);
                holder.getTipIcon().setImageResource(smallTip);
            } else {
                holder.getTipIcon().setVisibility(View.GONE);
            }

            if (tip.getCampaignImageId() != null) {
                holder.getCampaignImage().setVisibility(View.VISIBLE);
                holder.getCampaignImage().setImageResource(tip.getCampaignImageId());
            }else{
                holder.getCampaignImage().setVisibility(View.GONE);
            }

            if (tip.getSmallImageTintAttr() != null) {
                int defaultTipTint = ThemeUtils.INSTANCE.getDefaultColor2(holder.getRootView().getContext(), tip.getSmallImageTintAttr());
                holder.getTipIcon().setImageTintList(ColorStateList.valueOf(defaultTipTint));
            } else {
                // Clearing the tint matters on reuse: without it, a card bound after a tinted tip
                // would keep the old tint.
                holder.getTipIcon().setImageTintList(null);
            }

            // The names hold the tip id, so tip 3 gets tips_image3 and tips_title3. These are the
            // same two views that are passed to listener.
            holder.getTipIcon().setTransitionName("tips_image" + tip.getTipsId());
            holder.getTitleView().setTransitionName("tips_title" + tip.getTipsId());

            // Draw whole card clickable.
            holder.getRootView().setOnClickListener((view) -> {
                if (listener != null) {
                    listener.invoke(tip.getTipsId(),
                            holder.getTipIcon(),
                            holder.getTitleView());
                }
            });

            // Each branch sets the button's visibility, so a reused card never keeps the other
            // state.
            if (closable) {
                holder.getCloseButton().setVisibility(View.VISIBLE);
                // Draw close button clickable.
                holder.getCloseButton().setOnClickListener((view) -> {
                    if (actionListener != null) {
                        actionListener.invoke(tip.getTipsId());
                    }
                });
            } else {
                holder.getCloseButton().setVisibility(View.GONE);
            }
        }

    }

    public void unbind(TipsHolder holder) {
        // Drops the click handlers so a recycled view cannot report the tip it held before.
        super.unbind(holder);
        holder.getRootView().setOnClickListener(null);
        holder.getCloseButton().setOnClickListener(null);
    }

    @Override
    public void bind(Object holder) {
        bind((TipsHolder) holder);
    }

    @Override
    public void bind(EpoxyHolder holder) {
        bind((TipsHolder) holder);
    }

    public final boolean isClosable() {
        return closable;
    }

    public final Function3 getListener() {
        return listener;
    }

    public final Function1 getActionListener() {
        return actionListener;
    }

    public final TipsData getTip() {
        return tip;
    }

    public final void setClosable(boolean closable) {
        this.closable = closable;
    }

    public final void setListener(Function3 listener) {
        this.listener = listener;
    }

    public final void setActionListener(Function1 actionListener) {
        this.actionListener = actionListener;
    }

    public final void setTip(TipsData tip) {
        this.tip = tip;
    }

    /**
     * An inner class, so each holder keeps a reference to an enclosing TipsModel. Its fields stay
     * null until bindView runs.
     */
    public final class TipsHolder extends EpoxyHolder {
        public View itemView;
        public ImageView ivCloseButton;
        public EufemiaTextView tvTipsTitle;
        public EufemiaTextView tvTipsInfo;
        public ImageView ivTips;
        public ImageView ivCampaignImage;

        /**
         * Maps the binding's generic views to roles: imageThree is the close button, textOne the
         * title, textTwo the info text, imageOne the small tip icon and imageTwo the campaign
         * image.
         */
        @Override
        protected void bindView(View view) {
            CardImagesBinding binding = CardImagesBinding.bind(view);
            setItemView(binding.getRoot());
            setIvCloseButton(binding.imageThree);
            setTvTipsTitle(binding.textOne);
            setTvTipsInfo(binding.textTwo);
            setIvTips(binding.imageOne);
            setIvCampaignImage(binding.imageTwo);
        }

        public final View getRootView() {
            return itemView;
        }

        public final ImageView getCampaignImage() {
            return ivCampaignImage;
        }

        public final ImageView getCloseButton() {
            return ivCloseButton;
        }

        public final ImageView getTipIcon() {
            return ivTips;
        }

        public final EufemiaTextView getInfoView() {
            return tvTipsInfo;
        }

        public final EufemiaTextView getTitleView() {
            return tvTipsTitle;
        }

        public final void setItemView(View itemView) {
            this.itemView = itemView;
        }

        public final void setIvCampaignImage(ImageView ivCampaignImage) {
            this.ivCampaignImage = ivCampaignImage;
        }

        public final void setIvCloseButton(ImageView ivCloseButton) {
            this.ivCloseButton = ivCloseButton;
        }

        public final void setIvTips(ImageView ivTips) {
            this.ivTips = ivTips;
        }

        public final void setTvTipsInfo(EufemiaTextView tvTipsInfo) {
            this.tvTipsInfo = tvTipsInfo;
        }

        public final void setTvTipsTitle(EufemiaTextView tvTipsTitle) {
            this.tvTipsTitle = tvTipsTitle;
        }
    }
}
