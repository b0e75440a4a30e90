/*
 * Binds one transaction row in an Epoxy list: date, a colored state text and formatted amount,
 * optional info, warning and error rows, an icon, a chevron and an optional tap target. bind and
 * bindAny both lead to bindViews, which sets texts and colors, shows each message row only when
 * its text is non-empty, and then calls applyClickListener, applyIcon and applyContentDescription
 * in that order. TransactionHolder caches the row's views from ScreenBinding in its bindView, and
 * the model reaches them only through getters that throw until then. isPositive picks the theme
 * colors for the text and the icon tint.
 */
package app.ui.models;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.card.epoxy.EpoxyMoney;
import app.card.epoxy.MoneyFormatter;
import app.flow.screens.LayoutIds;
import app.constants.IntConstants;
import app.ui.CustomActionAccessibilityDelegate;
import app.ui.binding.ScreenBinding;

import kotlin.collections.MapsKt;
import kotlin.Pair;
import theme2.ThemeUtils;
import kotlin.jvm.internal.Intrinsics;
import strings.StringLookup;

/**
 * Typed to TransactionHolder; getDefaultLayout names LayoutIds.transactionItem as the layout Epoxy
 * inflates for this model.
 */
public abstract class TransactionItemModel extends EpoxyModelWithHolder<TransactionItemModel.TransactionHolder> {

    public String title;
    /**
     * Has no setter in this class; getDescriptionState throws while it is null, and bindViews
     * calls it, so it must be assigned before binding.
     */
    public String descriptionState;
    /**
     * Shown as given in the date view; null gives an empty date text.
     */
    private String date;
    /**
     * Formatted by MoneyFormatter.formatDefaults when non-null; a null amount gives the amount
     * view null text, which a TextView shows as empty.
     */
    private EpoxyMoney amount;
    /**
     * Info, warning and error texts each control their own row: null or zero-length hides the row,
     * anything else shows it with that text.
     */
    private String infoText;
    private String warningText;
    private String errorText;
    /**
     * Boxed so null can mean no icon is set; applyIcon unboxes it only after its null check.
     */
    private Integer iconRes;
    /**
     * Selects the positive or default theme colors for the state text, the amount and the icon
     * tint.
     */
    private boolean isPositive;
    /**
     * Non-null makes the whole row tappable and shows the chevron; null hides the chevron and
     * clears the row's listener.
     */
    private View.OnClickListener clickListener;
    /**
     * Applied to the row only when non-null.
     */
    private String contentDescription;
    /**
     * When non-null, becomes the label paired with ACTION_CLICK in the row's accessibility
     * delegate.
     */
    private String linkUrl;

    @Override
    protected int getDefaultLayout() {
        return LayoutIds.transactionItem;
    }

    /**
     * Untyped entry point that casts to TransactionHolder; any other holder type fails with
     * ClassCastException before any view is touched.
     */
    public void bindAny(Object holder) {
        bindViews((TransactionHolder) holder);
    }

    @Override
    public void bind(TransactionHolder holder) {
        bindViews(holder);
    }

    /**
     * Both branches set the listener, so a recycled row never keeps the previous model's tap
     * handler. The chevron comes from getChevronView, which reads chevronIndicator; bindView
     * stores the same image in that field and in chevronView.
     */
    private final void applyClickListener(TransactionHolder holder) {
        if (clickListener != null) {
            holder.getChevronView().setVisibility(View.VISIBLE);
            holder.getItemView().setOnClickListener(clickListener);

            // Reached only when a click listener exists; the delegate labels the click action with
            // linkUrl for accessibility services.
            if (linkUrl != null) {
                androidx.core.view.ViewCompat.setAccessibilityDelegate(
                        holder.getItemView(),
                        new CustomActionAccessibilityDelegate(
                                MapsKt.mapOf(new Pair<>(AccessibilityNodeInfo.ACTION_CLICK, linkUrl))
                        )
                );
            }
        } else {
            holder.getChevronView().setVisibility(View.GONE);
            holder.getItemView().setOnClickListener(null);
        }
    }

    /**
     * When iconRes is null the image and visibility are left as they were, but the tint below
     * still applies to whatever drawable the view currently holds.
     */
    private final void applyIcon(TransactionHolder holder) {
        if (iconRes != null) {
            // Unboxes the Integer; the null check above keeps this from throwing.
            int iconResId = iconRes;
            holder.getIconView().setImageResource(iconResId);
            holder.getIconView().setVisibility(View.VISIBLE);
        }

        // Resolved on every bind from the item's context, so it follows that context's theme; the
        // result goes to setTint, which takes a color value.
        int colorId = isPositive
                ? ThemeUtils.INSTANCE.getDefaultColor2(
                holder.getItemView().getContext(),
                IntConstants.positiveIconTint)
                : ThemeUtils.INSTANCE.getDefaultColor2(
                holder.getItemView().getContext(),
                IntConstants.defaultIconTint);
        Drawable drawable = holder.getIconView().getDrawable();
        // An ImageView with no image returns null from getDrawable, so the tint is skipped.
        if (drawable != null) {
            drawable.setTint(colorId);
        }
    }

    /**
     * Only non-null values change the view: a null contentDescription or linkUrl leaves what an
     * earlier bind set on the row.
     */
    private final void applyContentDescription(TransactionHolder holder) {
        if (contentDescription != null) {
            holder.getItemView().setContentDescription(contentDescription);
        }

        if (linkUrl != null) {
            androidx.core.view.ViewCompat.setAccessibilityDelegate(
                    holder.getItemView(),
                    new CustomActionAccessibilityDelegate(
                            MapsKt.mapOf(new Pair<>(AccessibilityNodeInfo.ACTION_CLICK, linkUrl))
                    )
            );
        }
    }

    /**
     * Throws after the date has been set if descriptionState is null, through getDescriptionState.
     * Only the state text and amount take textColor; the date keeps its own color. The three apply
     * steps run last, click setup first, so when linkUrl is set the delegate from
     * applyContentDescription is the one left on the row.
     */
    public void bindViews(TransactionHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        int textColor;
        if (isPositive) {
            textColor = ThemeUtils.INSTANCE.getDefaultColor2(
                            holder.getItemView().getContext(),
                            IntConstants.positiveTextColor);
        } else {
            textColor = ThemeUtils.INSTANCE.getDefaultColor2(
                            holder.getItemView().getContext(),
                            IntConstants.defaultTextColor);
        }
        holder.getDateView().setText(date);
        holder.getDescriptionStateView().setTextColor(textColor);
        holder.getDescriptionStateView().setText(getDescriptionState());
        holder.getAmountView().setTextColor(textColor);
        // Formats the amount with the formatter's default arguments
        holder.getAmountView().setText(amount != null ? MoneyFormatter.formatDefaults(amount, null, false, 3, null) : null);

        // TextUtils.isEmpty is true for null and zero-length text, so both hide the row; a single
        // space counts as text and shows it. The warning and error rows follow the same rule.
        if (TextUtils.isEmpty(infoText)) {
            holder.getInfoView().setVisibility(View.GONE);
        } else {
            holder.getInfoView().setVisibility(View.VISIBLE);
            holder.getInfoTextView().setText(infoText);
        }

        if (TextUtils.isEmpty(warningText)) {
            holder.getWarningView().setVisibility(View.GONE);
        } else {
            holder.getWarningView().setVisibility(View.VISIBLE);
            holder.getWarningTextView().setText(warningText);
        }

        if (TextUtils.isEmpty(errorText)) {
            holder.getErrorView().setVisibility(View.GONE);
        } else {
            holder.getErrorView().setVisibility(View.VISIBLE);
            holder.getErrorTextView().setText(errorText);
        }

        applyClickListener(holder);
        applyIcon(holder);
        applyContentDescription(holder);
    }

    /**
     * Removes only the row's tap listener; icon, texts, chevron and accessibility delegate stay
     * until the next bind.
     */
    public void unbindViews(TransactionHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getItemView().setOnClickListener(null);
    }


    /**
     * Holds the row's views; every getter throws until bindView has filled its field.
     */
    public final class TransactionHolder extends EpoxyHolder {

        public View itemView;
        public ImageView chevronView;
        public ImageView iconView;
        public EufemiaTextView dateView;
        public EufemiaTextView descriptionStateView;
        public EufemiaTextView amountView;
        public View warningView;
        public EufemiaTextView warningTextView;
        public View infoView;
        public EufemiaTextView infoTextView;
        public View errorView;
        public EufemiaTextView errorTextView;
        /**
         * Holds the same view as chevronView after bindView; getChevronView reads this field.
         */
        public ImageView chevronIndicator;

        /**
         * Maps ScreenBinding to roles: firstText is the date, secondText the state, thirdText the
         * amount, firstImage the icon, and secondImage the chevron. The root and text of
         * headerBinding, frameBinding and footerBinding become the warning, info and error rows
         * and their texts.
         */
        @Override
        protected void bindView(View view) {
            Intrinsics.checkNotNullParameter(view, StringLookup.lookup(7376));
            ScreenBinding screenBinding = ScreenBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(screenBinding, "bind(...)");

            ConstraintLayout constraintLayout = screenBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
            this.setItemView(constraintLayout);

            EufemiaTextView eufemiaTextView = screenBinding.firstText;
            Intrinsics.checkNotNullExpressionValue(eufemiaTextView, "tvDate");
            this.setDateView(eufemiaTextView);

            EufemiaTextView eufemiaTextView2 = screenBinding.secondText;
            Intrinsics.checkNotNullExpressionValue(eufemiaTextView2, "tvState");
            this.setDescriptionStateView(eufemiaTextView2);

            EufemiaTextView eufemiaTextView3 = screenBinding.thirdText;
            Intrinsics.checkNotNullExpressionValue(eufemiaTextView3, "tvAmount");
            this.setAmountView(eufemiaTextView3);

            ImageView imageView = screenBinding.firstImage;
            Intrinsics.checkNotNullExpressionValue(imageView, "payeeIcon");
            this.setIconView(imageView);

            ImageView imageView2 = screenBinding.secondImage;
            Intrinsics.checkNotNullExpressionValue(imageView2, "ivChevron");
            this.setChevronView(imageView2);

            ConstraintLayout constraintLayout2 = screenBinding.headerBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "clWarning");
            this.setWarningView(constraintLayout2);

            EufemiaTextView eufemiaTextView4 = screenBinding.headerBinding.text;
            Intrinsics.checkNotNullExpressionValue(eufemiaTextView4, "tvWarningText");
            this.setWarningTextView(eufemiaTextView4);

            ConstraintLayout constraintLayout3 = screenBinding.frameBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(constraintLayout3, "clInfo");
            this.setInfoView(constraintLayout3);

            EufemiaTextView eufemiaTextView5 = screenBinding.frameBinding.text;
            Intrinsics.checkNotNullExpressionValue(eufemiaTextView5, "tvItemInfoText");
            this.setInfoTextView(eufemiaTextView5);

            ConstraintLayout constraintLayout4 = screenBinding.footerBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(constraintLayout4, "clError");
            this.setErrorView(constraintLayout4);

            EufemiaTextView eufemiaTextView6 = screenBinding.footerBinding.text;
            Intrinsics.checkNotNullExpressionValue(eufemiaTextView6, "tvErrorText");
            this.setErrorTextView(eufemiaTextView6);

            // secondImage is stored a second time, in chevronIndicator, which is the field
            // getChevronView returns.
            ImageView imageView3 = screenBinding.secondImage;
            Intrinsics.checkNotNullExpressionValue(imageView3, "ivChevron");
            this.setChevronIndicator(imageView3);
        }


        /**
         * Each holder getter returns its field or throws UninitializedPropertyAccessException
         * through Kotlin's intrinsics, so the return null after it is never reached.
         */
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


        /**
         * Reads chevronIndicator rather than chevronView, so only setChevronIndicator affects what
         * this returns.
         */
        public final ImageView getChevronView() {
            ImageView imageView = this.chevronIndicator;
            if (imageView != null) {
                return imageView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("ivChevron");
            return null;
        }
        /**
         * Writes chevronView, a different field from the one getChevronView reads.
         */
        public final void setChevronView(ImageView imageView) {
            Intrinsics.checkNotNullParameter(imageView, "<set-?>");
            this.chevronView = imageView;
        }

        public final void setChevronIndicator(ImageView imageView) {
            Intrinsics.checkNotNullParameter(imageView, "<set-?>");
            this.chevronIndicator = imageView;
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


        public final EufemiaTextView getDateView() {
            EufemiaTextView eufemiaTextView = this.dateView;
            if (eufemiaTextView != null) {
                return eufemiaTextView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tvDate");
            return null;
        }
        public final void setDateView(EufemiaTextView eufemiaTextView) {
            Intrinsics.checkNotNullParameter(eufemiaTextView, "<set-?>");
            this.dateView = eufemiaTextView;
        }


        public final EufemiaTextView getDescriptionStateView() {
            EufemiaTextView eufemiaTextView = this.descriptionStateView;
            if (eufemiaTextView != null) {
                return eufemiaTextView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tvDescriptionState");
            return null;
        }
        public final void setDescriptionStateView(EufemiaTextView eufemiaTextView) {
            Intrinsics.checkNotNullParameter(eufemiaTextView, "<set-?>");
            this.descriptionStateView = eufemiaTextView;
        }


        public final EufemiaTextView getAmountView() {
            EufemiaTextView eufemiaTextView = this.amountView;
            if (eufemiaTextView != null) {
                return eufemiaTextView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tvAmount");
            return null;
        }
        public final void setAmountView(EufemiaTextView eufemiaTextView) {
            Intrinsics.checkNotNullParameter(eufemiaTextView, "<set-?>");
            this.amountView = eufemiaTextView;
        }


        public final View getWarningView() {
            View view = this.warningView;
            if (view != null) {
                return view;
            }
            Intrinsics.throwUninitializedPropertyAccessException("warningView");
            return null;
        }
        public final void setWarningView(View view) {
            Intrinsics.checkNotNullParameter(view, "<set-?>");
            this.warningView = view;
        }


        public final EufemiaTextView getWarningTextView() {
            EufemiaTextView eufemiaTextView = this.warningTextView;
            if (eufemiaTextView != null) {
                return eufemiaTextView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tvWarning");
            return null;
        }
        public final void setWarningTextView(EufemiaTextView eufemiaTextView) {
            Intrinsics.checkNotNullParameter(eufemiaTextView, "<set-?>");
            this.warningTextView = eufemiaTextView;
        }


        public final View getInfoView() {
            View view = this.infoView;
            if (view != null) {
                return view;
            }
            Intrinsics.throwUninitializedPropertyAccessException("infoView");
            return null;
        }
        public final void setInfoView(View view) {
            Intrinsics.checkNotNullParameter(view, "<set-?>");
            this.infoView = view;
        }


        public final EufemiaTextView getInfoTextView() {
            EufemiaTextView eufemiaTextView = this.infoTextView;
            if (eufemiaTextView != null) {
                return eufemiaTextView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tvInfo");
            return null;
        }
        public final void setInfoTextView(EufemiaTextView eufemiaTextView) {
            Intrinsics.checkNotNullParameter(eufemiaTextView, "<set-?>");
            this.infoTextView = eufemiaTextView;
        }


        public final View getErrorView() {
            View view = this.errorView;
            if (view != null) {
                return view;
            }
            Intrinsics.throwUninitializedPropertyAccessException("errorView");
            return null;
        }
        public final void setErrorView(View view) {
            Intrinsics.checkNotNullParameter(view, "<set-?>");
            this.errorView = view;
        }


        public final EufemiaTextView getErrorTextView() {
            EufemiaTextView eufemiaTextView = this.errorTextView;
            if (eufemiaTextView != null) {
                return eufemiaTextView;
            }
            Intrinsics.throwUninitializedPropertyAccessException("tvError");
            return null;
        }
        public final void setErrorTextView(EufemiaTextView eufemiaTextView) {
            Intrinsics.checkNotNullParameter(eufemiaTextView, "<set-?>");
            this.errorTextView = eufemiaTextView;
        }
    }

    /**
     * Throws UninitializedPropertyAccessException while descriptionState is unassigned; bindViews
     * relies on this value being set.
     */
    public final String getDescriptionState() {
        String str = this.descriptionState;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("descriptionState");
        return null;
    }

    public final String getDate() {
        return date;
    }

    public final void setDate(String date) {
        this.date = date;
    }

    public final EpoxyMoney getAmount() {
        return amount;
    }

    public final void setAmount(EpoxyMoney epoxyMoney) {
        this.amount = epoxyMoney;
    }

    public final String getInfoText() {
        return infoText;
    }

    public final void setInfoText(String infoText) {
        this.infoText = infoText;
    }

    public final String getWarningText() {
        return warningText;
    }

    public final void setWarningText(String warningText) {
        this.warningText = warningText;
    }

    public final String getErrorText() {
        return errorText;
    }

    public final void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    public final Integer getIconRes() {
        return iconRes;
    }

    /**
     * null makes applyIcon leave the current image and visibility alone.
     */
    public final void setIconRes(Integer iconRes) {
        this.iconRes = iconRes;
    }

    public final boolean isPositive() {
        return isPositive;
    }

    /**
     * Takes effect on the next bind, when the text and tint colors are resolved.
     */
    public final void setPositive(boolean positive) {
        isPositive = positive;
    }

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * null hides the chevron and removes the row's tap handler on the next bind.
     */
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final String getContentDescription() {
        return contentDescription;
    }

    /**
     * Stored for applyContentDescription, which applies it only when non-null.
     */
    public final void setContentDescription3(String str) {
        contentDescription = str;
    }

    public final String getLinkUrl() {
        return linkUrl;
    }

    /**
     * Read by applyClickListener, only when a click listener exists, and by
     * applyContentDescription.
     */
    public final void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
