/*
 * Renders an account summary card as an Epoxy model: the model holds nullable texts, a loading
 * flag and an optional progress value. Its holder looks up the card's views once through a
 * generated view binding. Epoxy calls either bind overload, and both cast to AccountDetailsHolder
 * and route to bindHolder, which shows the shimmer placeholders while loading and the real content
 * otherwise. The setters must run before binding, because the fields are read only at bind time.
 */
package app.ui.models;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Group;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import io.supercharge.shimmerlayout.ShimmerLayout;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.card.epoxy.IconResource;
import app.constants2.AttributeIdsJ;
import app.ui.RevealAnimations;
import app.ui.binding.SausageShimmerBinding;

import strings.StringLookup;

/**
 * Abstract, so instances come from a subclass; all binding logic lives here.
 */
public abstract class AccountDetailsModel extends EpoxyModelWithHolder {

    /**
     * Written even when null; TextView shows null text as empty.
     */
    private String balance;

    /**
     * Optional; when null the footer text is left untouched, and its visibility is computed from
     * this value at the end of bindContent.
     */
    private String footer;

    private String amount1;

    private String amount2;

    private String description1;

    private String description2;

    private String header;
    /**
     * Read on every bind to choose between bindLoading and bindContent, so changing it takes
     * effect only after a rebind.
     */
    private boolean loading;

    /**
     * Optional target for the progress bar; null skips the animation and also drives the
     * visibility of the bar and its group.
     */
    private IconResource progress;

    /**
     * Stops and hides both shimmers first so they do not cover the real texts, then writes the
     * texts and the progress, and finally sets each optional view's visibility from its field.
     * Optional texts are assigned only for non-null fields, so a null field leaves the view's
     * previous text in place.
     */
    private void bindContent(AccountDetailsHolder holder) {
        holder.getShimmerBalance().stopShimmerAnimation();
        holder.getShimmerBalance().setVisibility(View.GONE);

        holder.getShimmerBalanceHeader().stopShimmerAnimation();
        holder.getShimmerBalanceHeader().setVisibility(View.GONE);

        holder.getBalanceHeader().setText(header);

        holder.getBalance().setText(balance);
        if (footer != null) holder.getBalanceFooter().setText(footer);

        // The max is set before animating because ProgressBar clamps progress to its max; for
        // example, with max 100 and value 40 the bar animates from its current value to 40 over
        // the platform's long animation time.
        if (progress != null) {
            var progressbar = holder.getProgressbar();
            progressbar.setMax(progress.getMax());
            // The property name comes from the string table, and ObjectAnimator calls the
            // ProgressBar setter that matches that name on each frame.
            ObjectAnimator animation = ObjectAnimator.ofInt(holder.getProgressbar(), StringLookup.get(4183), progress.getValue());
            animation
                    .setDuration(holder.getItemView().getResources().getInteger(
                            android.R.integer.config_longAnimTime));
            animation.start();
        }

        if (description1 != null) holder.getDescription1().setText(description1);
        if (amount1 != null) holder.getAmount1().setText(amount1);
        if (description2 != null) holder.getDescription2().setText(description2);
        if (amount2 != null) holder.getAmount2().setText(amount2);

        // Visibility is set after the texts so that each optional view follows the current field,
        // including fields that were null and so were skipped above.
        holder.getBalanceFooter().setVisibility(RevealAnimations.INSTANCE.toVisibility(footer));
        holder.getProgressbar().setVisibility(RevealAnimations.INSTANCE.toVisibility(progress));
        holder.getProgressGroup().setVisibility(RevealAnimations.INSTANCE.toVisibility(progress));
        holder.getDescription1().setVisibility(RevealAnimations.INSTANCE.toVisibility(description1));
        holder.getAmount1().setVisibility(RevealAnimations.INSTANCE.toVisibility(amount1));
        holder.getDescription2().setVisibility(RevealAnimations.INSTANCE.toVisibility(description2));
        holder.getAmount2().setVisibility(RevealAnimations.INSTANCE.toVisibility(amount2));
    }

    /**
     * Clears the balance and header and shows both shimmers over them. The footer, description,
     * amount and progress views are left as an earlier bind set them.
     */
    private void bindLoading(AccountDetailsHolder holder) {
        holder.getShimmerBalance().startShimmerAnimation();
        holder.getBalance().setText("");
        holder.getBalanceHeader().setText("");

        holder.getShimmerBalance().setVisibility(View.VISIBLE);
        holder.getShimmerBalanceHeader().startShimmerAnimation();
        holder.getShimmerBalanceHeader().setVisibility(View.VISIBLE);
    }

    /**
     * Shared entry point for both bind overloads; only the loading flag decides which path runs.
     */
    public void bindHolder(AccountDetailsHolder holder) {

        if (loading) {
            bindLoading(holder);
        } else {
            bindContent(holder);
        }
    }

    public final String getBalance() {
        return balance;
    }

    public final String getFooter() {
        return footer;
    }

    public final String getAmount1() {
        return amount1;
    }

    public final String getAmount2() {
        return amount2;
    }

    public final String getDescription1() {
        return description1;
    }

    public final String getDescription2() {
        return description2;
    }

    public final String getHeader() {
        return header;
    }

    public final boolean isLoading() {
        return loading;
    }

    public final IconResource getProgress() {
        return progress;
    }

    public final void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * Casts the holder, so a holder of any other type throws ClassCastException here.
     */
    @Override
    public void bind(Object holder) {
        bindHolder((AccountDetailsHolder) holder);
    }

    public final void setFooter(String footer) {
        this.footer = footer;
    }

    public final void setAmount1(String amount1) {
        this.amount1 = amount1;
    }

    public final void setAmount2(String amount2) {
        this.amount2 = amount2;
    }

    public final void setDescription1(String description1) {
        this.description1 = description1;
    }

    public final void setDescription2(String description2) {
        this.description2 = description2;
    }

    public final void setHeader(String header) {
        this.header = header;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    public final void setProgress(IconResource progress) {
        this.progress = progress;
    }

    /**
     * Same routing as the Object overload, with the same cast.
     */
    @Override
    public void bind(EpoxyHolder holder) {
        bindHolder((AccountDetailsHolder) holder);
    }

    @Override
    public String toString() {
        return "AccountDetailsModel";
    }

    /**
     * Layout that Epoxy inflates for this model; its views must match what SausageShimmerBinding
     * expects in the holder's bindView.
     */
    @Override
    protected int getDefaultLayout() {
        return AttributeIdsJ.item_account_details;
    }

    /**
     * Caches the card's views once the layout is inflated, so each bind reaches them through
     * getters without looking them up again.
     */
    public final class AccountDetailsHolder extends EpoxyHolder {
        public View itemView;

        public EufemiaTextView balanceHeader;

        public EufemiaTextView balance;

        public EufemiaTextView balanceFooter;

        public EufemiaTextView description1;

        public EufemiaTextView amount1;

        public EufemiaTextView description2;

        public EufemiaTextView amount2;

        public ProgressBar progressbar;

        public ShimmerLayout shimmerBalanceHeader;

        public ShimmerLayout shimmerBalance;

        public Group progressGroup;

        /**
         * The generated binding from which bindView fills every public view field below.
         */
        private SausageShimmerBinding binding;

        /**
         * Maps the binding's generically named views to their roles. textOne is the header,
         * textTwo the balance and textThree the footer. textFour to textSeven are the two
         * description and amount pairs, and shimmerTop and shimmerBottom are the header and
         * balance shimmers. This must run before any bind, since every getter reads fields set
         * here.
         */
        @Override
        protected void bindView(View view) {
            binding = SausageShimmerBinding.bind(view);
            setItemView(binding.getRoot());
            setBalanceHeader(binding.textOne);
            setBalance(binding.textTwo);
            setBalanceFooter(binding.textThree);
            setProgressbar(binding.sausageBar);
            setProgressGroup(binding.group);
            setDescription1(binding.textFour);
            setAmount1(binding.textFive);
            setDescription2(binding.textSix);
            setAmount2(binding.textSeven);
            setShimmerBalanceHeader(binding.shimmerTop);
            setShimmerBalance(binding.shimmerBottom);
        }

        public final EufemiaTextView getBalance() {
            return balance;
        }

        public final EufemiaTextView getBalanceFooter() {
            return balanceFooter;
        }

        public final EufemiaTextView getBalanceHeader() {
            return balanceHeader;
        }

        public final View getItemView() {
            return itemView;
        }

        public final void setBalance(EufemiaTextView balance) {
            this.balance = balance;
        }

        public final EufemiaTextView getAmount1() {
            return amount1;
        }

        public final EufemiaTextView getAmount2() {
            return amount2;
        }

        public final EufemiaTextView getDescription1() {
            return description1;
        }

        public final EufemiaTextView getDescription2() {
            return description2;
        }

        public final Group getProgressGroup() {
            return progressGroup;
        }

        public final ProgressBar getProgressbar() {
            return progressbar;
        }

        public final void setBalanceFooter(EufemiaTextView balanceFooter) {
            this.balanceFooter = balanceFooter;
        }

        public final void setAmount1(EufemiaTextView amount1) {
            this.amount1 = amount1;
        }

        public final void setAmount2(EufemiaTextView amount2) {
            this.amount2 = amount2;
        }

        public final ShimmerLayout getShimmerBalance() {
            return shimmerBalance;
        }

        public final ShimmerLayout getShimmerBalanceHeader() {
            return shimmerBalanceHeader;
        }

        public final void setBalanceHeader(EufemiaTextView balanceHeader) {
            this.balanceHeader = balanceHeader;
        }

        public final void setDescription1(EufemiaTextView description1) {
            this.description1 = description1;
        }

        public final void setDescription2(EufemiaTextView description2) {
            this.description2 = description2;
        }

        public final void setItemView(View view) {
            this.itemView = view;
        }

        public final void setProgressGroup(Group group) {
            this.progressGroup = group;
        }

        public final void setProgressbar(ProgressBar progressBar) {
            this.progressbar = progressBar;
        }

        public final void setShimmerBalance(ShimmerLayout shimmerLayout) {
            this.shimmerBalance = shimmerLayout;
        }

        public final void setShimmerBalanceHeader(ShimmerLayout shimmerLayout) {
            this.shimmerBalanceHeader = shimmerLayout;
        }
    }
}
