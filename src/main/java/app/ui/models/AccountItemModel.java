/*
 * Renders one account row in an Epoxy list: the model holds title, account number, balance, icon,
 * loading state and click settings, and bindHolder copies them onto views that the nested Holder
 * looks up once from NestedShimmerBinding. Both bind overloads route the holder Epoxy supplies to
 * bindHolder. bindHolder first applies the loading state to the balance text and shimmer, then
 * fills text, icon, opacity, click handling and accessibility text. A tap hands the model's
 * current balance and title to the optional two-argument listener. unbindHolder only clears the
 * item view's click listener, so everything else stays on a reused holder until the next bind
 * overwrites it.
 */
package app.ui.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import io.supercharge.shimmerlayout.ShimmerLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.core.epoxy.data.LoadingState;

import app.ui.AccessibilityUtils;
import app.ui.RevealAnimations;

import app.constants2.AttributeIdsJ;

import kotlin.jvm.functions.Function2;

import app.ui.binding.NestedShimmerBinding;

import strings.StringLookup;

public abstract class AccountItemModel extends com.airbnb.epoxy.EpoxyModelWithHolder {

    /**
     * title, accountNumber and balance all start with the same looked-up string, so a model bound
     * before any setter runs shows that string in all three text views.
     */
    private String title = StringLookup.get(582);

    private String accountNumber = StringLookup.get(582);

    /**
     * Optional; only when it is non-null and balanceVisible is true does bindHolder pass it to
     * AccessibilityUtils.setAccessibilityLabel on the item view.
     */
    private String accountNumberSubtitle;

    /**
     * Optional text that applyContentDescription writes to the item view at the end of bindHolder.
     */
    private String contentDescription;

    private String balance = StringLookup.get(582);

    /**
     * Drawable resource id; null skips setImageResource, and the same value is what
     * RevealAnimations.toVisibility receives to set the icon view's visibility.
     */
    private Integer iconResId;

    /**
     * Called with (balance, title) in that order when the row is tapped; null makes taps do
     * nothing. The arguments are read at tap time, so setters run after binding change what the
     * listener receives.
     */
    private Function2 clickListener;

    /**
     * Only affects the icon: when true, bindHolder clears the drawable's tint list after setting
     * the image. It does not decide whether the row reacts to taps; balanceVisible does.
     */
    private boolean clickable;

    /**
     * Defaults to true; false dims the row to half opacity and skips attaching both the click
     * listener and the subtitle accessibility label.
     */
    private boolean balanceVisible = true;

    /**
     * Defaults to IDLE and can't become null, because setLoadingState rejects null;
     * updateLoadingState switches on it.
     */
    private LoadingState loadingState = LoadingState.IDLE;

    /**
     * Static target of the lambda set in bindHolder; item is the model that was bound when the
     * listener was attached.
     */
    private static final void onItemClick(AccountItemModel item, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "this$0");
        Function2 clickListener = item.clickListener;
        if (clickListener != null) {
            clickListener.invoke(item.balance, item.title);
        }
    }

    /**
     * Layout Epoxy inflates for this model; NestedShimmerBinding.bind in Holder.bindView must find
     * all of its views in it.
     */
    @Override
    protected int getDefaultLayout() {
        return AttributeIdsJ.accountItem;
    }

    /**
     * Each branch sets both the balance view and the shimmer, so every state fully replaces the
     * previous one on a reused holder. FAILED hides the balance with INVISIBLE, which keeps its
     * layout space, where LOADING uses GONE; the two states then call stopShimmerAnimation() and startShimmerAnimation() on the shimmer.
     */
    private void updateLoadingState(AccountItemModel.Holder holder) {
        switch (loadingState) {
            case LOADING:
                holder.getBalanceView().setVisibility(View.GONE);
                ShimmerLayout shimmer = holder.getBalanceShimmer();
                shimmer.setVisibility(View.VISIBLE);
                shimmer.startShimmerAnimation();
                break;
            case FAILED:
                holder.getBalanceView().setVisibility(View.INVISIBLE);
                ShimmerLayout shimmer1 = holder.getBalanceShimmer();
                shimmer1.setVisibility(View.VISIBLE);
                shimmer1.stopShimmerAnimation();
                break;
            case IDLE:
                holder.getBalanceView().setVisibility(View.VISIBLE);
                holder.getBalanceShimmer().setVisibility(View.GONE);
                break;
            // Any LoadingState value other than the three above hides both the balance text and
            // the shimmer.
            default:
                holder.getBalanceView().setVisibility(View.GONE);
                holder.getBalanceShimmer().setVisibility(View.GONE);
                break;
        }
    }

    /**
     * A null description skips the call, so a reused holder keeps the description written by its
     * previous bind.
     */
    private void applyContentDescription(Holder holder) {
        String contentDescription = this.contentDescription;
        if (contentDescription != null) {
            holder.getItemView().setContentDescription(contentDescription);
        }
    }

    public void bindHolder(AccountItemModel.Holder holder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        // Runs first so the balance view's visibility is settled before its text is set; the
        // setText calls below don't change visibility.
        updateLoadingState(holder);
        // Set on every bind so a reused holder always shows the separator.
        holder.getSeparatorView().setVisibility(View.VISIBLE);
        holder.getAccountNumberView().setText(balance);
        // A null title or accountNumber skips its setText, so the view keeps its previous text,
        // which on a recycled holder comes from an earlier model.
        if (title != null) {
            holder.getTitleView().setText(title);
        }
        if (accountNumber != null) {
            holder.getBalanceView().setText(accountNumber);
        }
        if (iconResId != null) {
            int icon = (int) iconResId;
            holder.getIconView().setImageResource(icon);
            // Tint is cleared only when clickable is true; otherwise the drawable keeps whatever
            // tint it has.
            if (clickable) {
                holder.getIconView().getDrawable().setTintList(null);
            }
        }
        // Example: balanceVisible false gives alpha 0.5f and attaches no listener, so once
        // unbindHolder has cleared the old one the row ignores taps.
        if (balanceVisible) {
            holder.getItemLayout().setAlpha(1f);
            // The lambda keeps a reference to this model, and onItemClick reads balance and title
            // at the moment of the tap.
            holder.getItemView().setOnClickListener(view -> onItemClick(this, view));
            if (accountNumberSubtitle != null) {
                AccessibilityUtils.setAccessibilityLabel(holder.getItemView(), accountNumberSubtitle);
            }
        } else {
            holder.getItemLayout().setAlpha(0.5f);
        }
        holder.getIconView().setVisibility(RevealAnimations.INSTANCE.toVisibility(iconResId));
        // Last step of the bind, so a non-null contentDescription is the final description this
        // bind writes to the item view.
        applyContentDescription(holder);
    }

    /**
     * Only the click listener is removed; text, opacity, visibility and icon stay until the next
     * bindHolder overwrites them.
     */
    public void unbindHolder(AccountItemModel.Holder holder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getItemView().setOnClickListener(null);
    }

    /**
     * Views are resolved once in bindView(View) from NestedShimmerBinding. Every getter expects bindView(View)
     * to have run first, since each field is null until then.
     */
    public static final class Holder extends com.airbnb.epoxy.EpoxyHolder {
        public View itemView;
        public TextView titleView;
        public TextView balanceView;
        public TextView accountNumberView;
        public ImageView iconView;
        public ConstraintLayout itemLayout;
        public View separatorView;
        public ShimmerLayout balanceShimmer;
        public ProgressBar progressBar;

        /**
         * Each binding field passes checkNotNullExpressionValue and then its setter, which rejects
         * null again, so a missing view stops binding with an exception instead of leaving a null
         * field. The root becomes itemView, which gets the click listener and descriptions in
         * bindHolder.
         */
        @Override
        protected void bindView(View itemView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemView, StringLookup.get(343));
            NestedShimmerBinding bind = NestedShimmerBinding.bind(itemView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");

            ConstraintLayout root = bind.getRoot();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            setItemView(root);

            // The card's title, caption and subtitle views become the title, balance and account
            // number views, in that order.
            EufemiaTextView tvName = bind.card.title;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvName, "tvName");
            setTitleView(tvName);

            EufemiaTextView tvBalance = bind.card.caption;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvBalance, "tvBalance");
            setBalanceView(tvBalance);

            EufemiaTextView tvNumber = bind.card.subtitle;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvNumber, "tvNumber");
            setAccountNumberView(tvNumber);

            ImageView ivIcon = bind.card.image;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivIcon, "ivIcon");
            setIconView(ivIcon);

            ConstraintLayout clAccountItem = bind.card.container;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(clAccountItem, "clAccountItem");
            setItemLayout(clAccountItem);

            View vSeparator = bind.footer;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(vSeparator, "vSeparator");
            setSeparatorView(vSeparator);

            ProgressBar pbSpinner = bind.card.progress;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pbSpinner, "pbSpinner");
            setProgressBar(pbSpinner);

            ShimmerLayout slBalance = bind.card.shimmer;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(slBalance, "slBalance");
            setBalanceShimmer(slBalance);
        }

        /**
         * Throws UninitializedPropertyAccessException instead of returning null; the other getters
         * follow the same pattern, each with its own property name in the message.
         */
        public final View getItemView() {
            View itemView = this.itemView;
            if (itemView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("itemView");
            }
            return itemView;
        }

        /**
         * Setters reject null through checkNotNullParameter, so a field that has been set can't be
         * cleared back to null.
         */
        public final void setItemView(View itemView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemView, "<set-?>");
            this.itemView = itemView;
        }

        public final TextView getTitleView() {
            TextView titleView = this.titleView;
            if (titleView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("title");
            }
            return titleView;
        }

        public final void setTitleView(TextView titleView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(titleView, "<set-?>");
            this.titleView = titleView;
        }

        public final TextView getBalanceView() {
            TextView balanceView = this.balanceView;
            if (balanceView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("balance");
            }
            return balanceView;
        }

        public final void setBalanceView(TextView balanceView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(balanceView, "<set-?>");
            this.balanceView = balanceView;
        }

        public final TextView getAccountNumberView() {
            TextView accountNumberView = this.accountNumberView;
            if (accountNumberView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("accountNumber");
            }
            return accountNumberView;
        }

        public final void setAccountNumberView(TextView accountNumberView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(accountNumberView, "<set-?>");
            this.accountNumberView = accountNumberView;
        }

        public final ImageView getIconView() {
            ImageView iconView = this.iconView;
            if (iconView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("icon");
            }
            return iconView;
        }

        public final void setIconView(ImageView iconView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iconView, "<set-?>");
            this.iconView = iconView;
        }

        public final ConstraintLayout getItemLayout() {
            ConstraintLayout itemLayout = this.itemLayout;
            if (itemLayout == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("itemLayout");
            }
            return itemLayout;
        }

        public final void setItemLayout(ConstraintLayout itemLayout) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemLayout, "<set-?>");
            this.itemLayout = itemLayout;
        }

        public final void setProgressBar(ProgressBar progressBar) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(progressBar, "<set-?>");
            this.progressBar = progressBar;
        }

        public final View getSeparatorView() {
            View separatorView = this.separatorView;
            if (separatorView == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("separator");
            }
            return separatorView;
        }

        public final void setSeparatorView(View separatorView) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(separatorView, "<set-?>");
            this.separatorView = separatorView;
        }

        public final ShimmerLayout getBalanceShimmer() {
            ShimmerLayout balanceShimmer = this.balanceShimmer;
            if (balanceShimmer == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("balanceShimmer");
            }
            return balanceShimmer;
        }

        public final void setBalanceShimmer(ShimmerLayout balanceShimmer) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(balanceShimmer, "<set-?>");
            this.balanceShimmer = balanceShimmer;
        }
    }

    public final String getContentDescription() {
        return this.contentDescription;
    }

    public final void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    public final String getAccountNumberSubtitle() {
        return this.accountNumberSubtitle;
    }

    public final void setAccountNumberSubtitle(String accountNumberSubtitle) {
        this.accountNumberSubtitle = accountNumberSubtitle;
    }

    public final String getBalance() {
        return this.balance;
    }

    /**
     * Unlike title and accountNumber, balance can't be set to null; bindHolder passes it to
     * setText without a null check.
     */
    public final void setBalance(String balance) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(balance, "<set-?>");
        this.balance = balance;
    }

    public final String getAccountNumber() {
        return this.accountNumber;
    }

    public final void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public final Function2 getClickListener() {
        return this.clickListener;
    }

    /**
     * The listener's first argument is the balance string and its second the title, as onItemClick
     * passes them.
     */
    public final void setClickListener(Function2 clickListener) {
        this.clickListener = clickListener;
    }

    public final boolean isClickable() {
        return this.clickable;
    }

    public final void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public final Integer getIconResId() {
        return this.iconResId;
    }

    public final void setIconResId(Integer iconResId) {
        this.iconResId = iconResId;
    }

    public final LoadingState getLoadingState() {
        return this.loadingState;
    }

    public final void setLoadingState(LoadingState loadingState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loadingState, "<set-?>");
        this.loadingState = loadingState;
    }

    public final boolean isBalanceVisible() {
        return this.balanceVisible;
    }

    public final void setBalanceVisible(boolean balanceVisible) {
        this.balanceVisible = balanceVisible;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * Both bind overloads cast to AccountItemModel.Holder and bind it, so any other holder type throws
     * ClassCastException.
     */
    @Override
    public void bind(Object object) {
        bindHolder((AccountItemModel.Holder) object);
    }

    @Override
    public void bind(com.airbnb.epoxy.EpoxyHolder holder) {
        bindHolder((AccountItemModel.Holder) holder);
    }
}
