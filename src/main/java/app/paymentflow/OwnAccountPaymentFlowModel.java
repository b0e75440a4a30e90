/*
 * Binds a from/to account summary card held by OwnAccountHolder. The card shows a label line built
 * from the account type and title, an optional subtitle, an account icon, an optional validation
 * error, an optional warning footer that can open a link, and an editable or read-only look.
 * bindHolder reads the fields set by the builder setters. ownAccountType must be set before
 * binding, and so must onClickListener when hintEnabled is true, or the getters throw
 * UninitializedPropertyAccessException. unbindHolder removes the root click listener that an
 * editable bind attached.
 */
package app.paymentflow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyHolder;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.core.epoxy.data.paymentflow.OwnAccountType;

import theme2.ThemeUtils;

import app.constants.IntConstants;
import app.constants2.AttributeIdsF;
import app.constants2.AttributeIdsJ;
import app.constants2.SlotConstants;

import app.ui.binding.SummaryCardsBinding;
import app.ui.binding.TwoImageTextBinding3;

import strings.StringLookup;

public abstract class OwnAccountPaymentFlowModel extends EditTextModel {

    /**
     * Chooses the from or to wording in bindHolder; it must be set before binding.
     */
    public OwnAccountType ownAccountType;

    /**
     * The first item is the warning text and the second an optional link string, as cast in
     * bindHolder; null hides the footer.
     */
    private kotlin.Pair accountWarning;

    /**
     * Attached to the card root only when hintEnabled is true.
     */
    public View.OnClickListener onClickListener;

    private String subtitle;

    private String title;

    /**
     * String resource id for the error text; null hides secondText.
     */
    private Integer validationError;

    /** Opens the link of the account warning in an external viewer. */
    private static final void openLink(String url, TwoImageTextBinding3 footerBinding, View view) {
        Intrinsics.checkNotNullParameter(footerBinding, StringLookup.get(14619));
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        footerBinding.getRoot().getContext().startActivity(intent);
    }

    public void bindHolder(OwnAccountHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.bind(holder);
        EufemiaTextView eufemiaTextView = holder.getBinding().firstText;
        OwnAccountType type = getOwnAccountType();
        String text;
        // getOwnAccountType throws if the type was never set. Example: for TO with title T, the
        // line reads the toAccountLabel string, a space, then T; with no title it is the
        // toAccountPlaceholder string alone.
        switch (type) {
            case FROM:
                {
                    String title = this.title;
                    if (title != null) {
                        text = eufemiaTextView.getContext().getString(SlotConstants.fromAccountLabel) + " " + title;
                        break;
                    }
                    text = eufemiaTextView.getContext().getString(SlotConstants.fromAccountPlaceholder);
                    Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                    break;
                }
            case TO:
                {
                    String title = this.title;
                    if (title != null) {
                        text = eufemiaTextView.getContext().getString(SlotConstants.toAccountLabel) + " " + title;
                        break;
                    }
                    text = eufemiaTextView.getContext().getString(SlotConstants.toAccountPlaceholder);
                    Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                    break;
                }
            // Reached only for a type other than FROM or TO.
            default:
                throw new NoWhenBranchMatchedException();
        }
        eufemiaTextView.setText(text);
        // titleText shows the subtitle field, not the title, and is set to GONE when subtitle
        // is null.
        EufemiaTextView cardText = holder.getBinding().cardText;
        cardText.setText(this.subtitle);
        cardText.setVisibility(this.subtitle == null ? View.GONE : View.VISIBLE);
        holder.getBinding().cardImage.setImageResource(AttributeIdsF.accountIcon);
        // The Integer is passed to getString as a resource id, so it must name a string resource.
        Integer num = this.validationError;
        Unit errorShown;
        if (num != null) {
            holder.getBinding().secondText.setText(holder.getBinding().getRoot().getContext().getString(num.intValue()));
            holder.getBinding().secondText.setVisibility(View.VISIBLE);
            errorShown = Unit.INSTANCE;
        } else {
            errorShown = null;
        }
        if (errorShown == null) {
            holder.getBinding().secondText.setVisibility(View.GONE);
        }
        TwoImageTextBinding3 footerBinding = null;
        kotlin.Pair warning = this.accountWarning;
        // The footer and its icon are made visible before the text is set. The casts of component1
        // to CharSequence and component2 to String throw ClassCastException for other types.
        if (warning != null) {
            footerBinding = holder.getBinding().includedLayout;
            footerBinding.getRoot().setVisibility(View.VISIBLE);
            footerBinding.firstImage.setVisibility(View.VISIBLE);
            footerBinding.text.setText((CharSequence) warning.component1());
            String url = (String) warning.component2();
            // A click listener is attached only when component2() returns a non-null value, which is then
            // passed on as the link.
            if (url != null) {
                TwoImageTextBinding3 linkBinding = footerBinding;
                footerBinding.getRoot().setOnClickListener(clickedView -> openLink(url, linkBinding, clickedView));
            }
        }
        // Runs for a null warning. The footer is hidden and made unclickable and its icon hidden,
        // so a reused view does not keep a warning from an earlier bind.
        if (footerBinding == null) {
            View footerRoot = holder.getBinding().includedLayout.getRoot();
            footerRoot.setVisibility(View.GONE);
            footerRoot.setClickable(false);
            holder.getBinding().includedLayout.firstImage.setVisibility(View.GONE);
        }
        // hintEnabled decides clickability, text colours, and which of firstIcon or thirdIcon is
        // visible.
        if (hintEnabled) {
            SummaryCardsBinding binding = holder.getBinding();
            binding.getRoot().setClickable(true);
            TextView subtitleText = binding.firstText;
            ThemeUtils themeUtils = ThemeUtils.INSTANCE;
            Context context = binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            subtitleText.setTextColor(themeUtils.getDefaultColor2(context, IntConstants.actionTextColor));
            TextView titleText = binding.cardText;
            Context context2 = binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
            titleText.setTextColor(themeUtils.getDefaultColor2(context2, IntConstants.secondaryTextColor));
            binding.firstImage.setVisibility(View.VISIBLE);
            binding.secondImage.setVisibility(View.GONE);
            // getOnClickListener throws UninitializedPropertyAccessException if no listener was
            // set, so an editable row needs one.
            binding.getRoot().setOnClickListener(getOnClickListener());
        } else {
            SummaryCardsBinding binding = holder.getBinding();
            binding.getRoot().setClickable(false);
            TextView subtitleText = binding.firstText;
            ThemeUtils themeUtils = ThemeUtils.INSTANCE;
            Context context = binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            subtitleText.setTextColor(themeUtils.getDefaultColor2(context, IntConstants.secondaryTextColor));
            TextView titleText = binding.cardText;
            Context context2 = binding.getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
            titleText.setTextColor(themeUtils.getDefaultColor2(context2, IntConstants.secondaryTextColor));
            binding.firstImage.setVisibility(View.GONE);
            binding.secondImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bind(Object obj) {
        bindHolder((OwnAccountHolder) obj);
    }

    public final kotlin.Pair getAccountWarning() {
        return this.accountWarning;
    }

    /**
     * Throws rather than returning null, so bindHolder fails for an editable row that has no
     * listener.
     */
    public final View.OnClickListener getOnClickListener() {
        View.OnClickListener onClickListener = this.onClickListener;
        if (onClickListener != null) {
            return onClickListener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onClickListener");
        return null;
    }

    public final OwnAccountType getOwnAccountType() {
        OwnAccountType ownAccountType = this.ownAccountType;
        if (ownAccountType != null) {
            return ownAccountType;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ownAccountType");
        return null;
    }

    @Override
    protected int getDefaultLayout() {
        // Layout for this row; OwnAccountHolder.bindView binds it as a SummaryCardsBinding.
        return AttributeIdsJ.ownAccountPaymentFlowItem;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Integer getValidationError() {
        return this.validationError;
    }

    public final void setAccountWarning(kotlin.Pair accountWarning) {
        this.accountWarning = accountWarning;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setValidationError(Integer validationError) {
        this.validationError = validationError;
    }

    public void unbindHolder(OwnAccountHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.unbind(holder);
        // Removes the listener that an editable bind attached to the root.
        holder.getBinding().getRoot().setOnClickListener(null);
    }

    @Override
    public void bind(EpoxyHolder epoxyHolder) {
        bindHolder((OwnAccountHolder) epoxyHolder);
    }

    /**
     * Holds the SummaryCardsBinding found in bindView; getBinding throws until bindView has run.
     */
    public final class OwnAccountHolder extends EditTextModel.ViewHolder {

        public SummaryCardsBinding binding;

        @Override
        protected void bindView(View view) {
            Intrinsics.checkNotNullParameter(view, StringLookup.get(8592));
            SummaryCardsBinding summaryCardsBinding = SummaryCardsBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(summaryCardsBinding, "bind(...)");
            setBinding(summaryCardsBinding);
            ConstraintLayout root = getBinding().getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            setView(root);
        }

        public final SummaryCardsBinding getBinding() {
            SummaryCardsBinding summaryCardsBinding = this.binding;
            if (summaryCardsBinding != null) {
                return summaryCardsBinding;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }

        public final void setBinding(SummaryCardsBinding summaryCardsBinding) {
            Intrinsics.checkNotNullParameter(summaryCardsBinding, "<set-?>");
            this.binding = summaryCardsBinding;
        }
    }
}
