/*
 * Binds an abstract recipient row for a payment flow into an AvatarCardBinding. bindViews writes a
 * prefixed title, falling back to a placeholder text when the title is null. It then writes an
 * optional subtitle, shows either an avatar or a drawable icon, and fills an optional error
 * footer. After that, one of two private styling methods is chosen by hintEnabled. The holder
 * creates the binding in bindView, and unbindViews clears the click listener when the view is
 * released.
 */
package app.paymentflow;

import android.view.View;

import app.constants.IntConstants;
import resourceids.DrawableIds;
import app.flow.screens.LayoutIds;
import app.constants2.SlotConstants;

import app.ui.binding.AvatarCardBinding;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.epoxy.EpoxyHolder;

import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.core.customviews.AvatarView;

import strings.StringLookup;

import theme2.ThemeUtils;

public abstract class RecipientItemBase extends EditTextModel {

    private String title;

    private String subtitle;

    private Integer validationError;

    /**
     * This drawable is shown only when no avatar has been set.
     */
    private int iconRes = DrawableIds.recipientPlaceholder;

    private AvatarView.Avatar avatar;

    public View.OnClickListener onClickListener;

    @Override
    public void bind(Object object) {
        bindViews((RecipientItemHolder) object);
    }

    @Override
    public void bind(EpoxyHolder holder) {
        bindViews((RecipientItemHolder) holder);
    }

    public void bindViews(RecipientItemHolder holder) {
        // The base bind runs first, and the recipient-specific text and visibility follow it.
        super.bind((ViewHolder) holder);
        AvatarCardBinding binding = holder.getBinding();
        EufemiaTextView subTitle = binding.subtitleText;
        // Without a title a placeholder text is shown instead of the prefixed title.
        String value = null;
        if (title != null) {
            // The prefix is a string resource joined to the title with a single space. For
            // example, prefix P and title T give "P T".
            String prefix = subTitle.getContext().getString(SlotConstants.titlePrefix);
            value = String.format("%s %s", prefix, title);
        }
        // The value is still null only when title was null, so the placeholder is used only in
        // that case.
        if (value == null) {
            value = subTitle.getContext().getString(SlotConstants.titleMissing);
        }
        subTitle.setText(value);

        EufemiaTextView titleText = binding.titleText;
        titleText.setText(subtitle);
        titleText.setVisibility(subtitle == null ? View.GONE : View.VISIBLE);

        // An avatar takes precedence. When one is set, imageView2 and iconRes are ignored and the
        // drawable view is hidden.
        boolean avatarSet = false;
        if (avatar != null) {
            binding.avatarView.setAvatar(avatar);
            binding.avatarView.setVisibility(View.VISIBLE);
            binding.imageView2.setVisibility(View.GONE);
            avatarSet = true;
        }
        if (!avatarSet) {
            binding.imageView2.setImageResource(iconRes);
            binding.avatarView.setVisibility(View.GONE);
            binding.imageView2.setVisibility(View.VISIBLE);
        }

        if (validationError != null) {
            // validationError is a string resource id and is resolved here. A null value hides the
            // footer instead.
            binding.footerBinding.text.setText(binding.getRoot().getContext().getString(validationError));
            binding.footerBinding.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.footerBinding.getRoot().setVisibility(View.GONE);
        }

        // hintEnabled chooses the style. Only the enabled style attaches the click listener.
        if (hintEnabled) {
            applyEnabledStyle(holder);
        } else {
            applyDisabledStyle(holder);
        }
    }

    /**
     * getOnClickListener goes to Intrinsics.throwUninitializedPropertyAccessException when no listener was assigned, so an editable row
     * needs one before binding.
     */
    private void applyEnabledStyle(RecipientItemHolder holder) {
        AvatarCardBinding binding = holder.getBinding();
        binding.getRoot().setClickable(true);
        binding.getRoot().setOnClickListener(getOnClickListener());
        // In the enabled style the main line uses the primary colour and the second line the
        // secondary colour. In the disabled style both use the secondary colour.
        binding.subtitleText.setTextColor(ThemeUtils.INSTANCE.getDefaultColor2(binding.getRoot().getContext(), IntConstants.primaryTextColor));
        binding.titleText.setTextColor(ThemeUtils.INSTANCE.getDefaultColor2(binding.getRoot().getContext(), IntConstants.secondaryTextColor));
        binding.imageView3.setVisibility(View.GONE);
    }

    /**
     * This makes the row non-clickable and shows imageView3. It leaves any listener from an
     * earlier bind in place until unbindViews clears it.
     */
    private void applyDisabledStyle(RecipientItemHolder holder) {
        AvatarCardBinding binding = holder.getBinding();
        binding.getRoot().setClickable(false);
        binding.subtitleText.setTextColor(ThemeUtils.INSTANCE.getDefaultColor2(binding.getRoot().getContext(), IntConstants.secondaryTextColor));
        binding.titleText.setTextColor(ThemeUtils.INSTANCE.getDefaultColor2(binding.getRoot().getContext(), IntConstants.secondaryTextColor));
        binding.imageView1.setVisibility(View.GONE);
        binding.imageView3.setVisibility(View.VISIBLE);
    }

    public void unbindViews(RecipientItemHolder holder) {
        super.unbind((ViewHolder) holder);
        // Clearing the listener stops a recycled view from keeping this row's click handler.
        holder.getBinding().getRoot().setOnClickListener(null);
    }

    @Override
    protected int getDefaultLayout() {
        return LayoutIds.recipientPaymentFlowItem;
    }

    /**
     * The getters return the stored values, and null is allowed. equals and hashCode in the
     * concrete model read through them.
     */
    public final int getIconRes() {
        return iconRes;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final String getTitle() {
        return title;
    }

    public final Integer getValidationError() {
        return validationError;
    }

    public final AvatarView.Avatar getAvatar() {
        return avatar;
    }

    /**
     * The update methods write their fields without calling onMutation. The concrete model's
     * setters call onMutation before delegating here.
     */
    public final void updateIconRes(int value) {
        iconRes = value;
    }

    public final void updateAvatar(AvatarView.Avatar avatar) {
        this.avatar = avatar;
    }

    public final void updateSubtitle(String str) {
        subtitle = str;
    }

    public final void updateTitle(String str) {
        title = str;
    }

    public final void updateValidationError(Integer num) {
        validationError = num;
    }

    public final View.OnClickListener getOnClickListener() {
        View.OnClickListener onClickListener = this.onClickListener;
        if (onClickListener != null) {
            return onClickListener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onClickListener");
        return null;
    }

    /**
     * The binding is assigned in bindView; getBinding goes to Intrinsics.throwUninitializedPropertyAccessException if it is read before
     * that.
     */
    public final class RecipientItemHolder extends ViewHolder {
        /**
         * This stays null until bindView runs.
         */
        public AvatarCardBinding binding;

        @Override
        protected void bindView(View view) {
            Intrinsics.checkNotNullParameter(view, StringLookup.a(4498));
            AvatarCardBinding bind = AvatarCardBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
            // The binding is stored first, because getBinding is read on the next line and would
            // throw otherwise.
            setBinding(bind);
            super.setView(getBinding().getRoot());
        }

        public final AvatarCardBinding getBinding() {
            AvatarCardBinding avatarCardBinding = this.binding;
            if (avatarCardBinding != null) {
                return avatarCardBinding;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }

        public final void setBinding(AvatarCardBinding avatarCardBinding) {
            Intrinsics.checkNotNullParameter(avatarCardBinding, "<set-?>");
            this.binding = avatarCardBinding;
        }
    }
}
