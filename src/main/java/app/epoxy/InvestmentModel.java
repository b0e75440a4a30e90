/*
 * Shows one investment row in an Epoxy list. Callers set the public string fields and color flags,
 * and binding copies them into views reached through a LoginDetailsBinding kept by the inner
 * Holder. bindHolder sets the legend, the texts, the theme-resolved colors for development and
 * returns, a click handler and several visibility switches. The string getters raise Kotlin's
 * uninitialized-property exception when a field is null. Every string except instrumentId is read
 * during bind, and instrumentId is read only on a click while a listener is set. Holder.bindView
 * must run before any Holder getter is used.
 */
package app.epoxy;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import app.constants.IntConstants;

import binding.LoginDetailsBinding;

import no.mivarex.eufemia.library.widget.EufemiaTextView;

import app.flow.screens.LayoutIds;

import strings.StringLookup;

import theme2.ThemeUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Binds the public string fields into a LoginDetailsBinding layout. Each string getter calls Intrinsics.throwUninitializedPropertyAccessException
 * with the field name when the field is null, then returns null.
 */
public abstract class InvestmentModel extends EpoxyModelWithHolder<InvestmentModel.Holder> {
    /**
     * These fields are assigned directly by callers, since they have no setters. A null value
     * means the field is not set yet.
     */
    public String title;
    public String balance;
    public String development;
    public String instrumentId;
    public String investmentReturn;
    public String investmentReturnTitle;
    public String investmentReturnPercent;
    public String investmentReturnPercentTitle;
    public String lastUpdated;
    public String price;
    public String quantity;
    public String quantityTitle;
    /**
     * usePrimaryColor picks the tint for the development background, and useReturnColor picks the
     * text color for the return values. Both go through resolveTextColor.
     */
    public boolean usePrimaryColor;
    public boolean useReturnColor;
    /**
     * The listener is null by default, and in that case a click on the row does nothing.
     */
    private Function1 listener;
    private boolean dividerVisible;
    private boolean hidden;
    private int legendColor;
    private boolean topBackgroundVisible;
    @Override
    protected int getDefaultLayout(){
        return LayoutIds.investmentModelLayout;
    }
    public final String getBalance() {
        String value = this.balance;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("balance");
            return null;
        } else {
            return value;
        }
    }
    public final String getDevelopment() {
        String value = this.development;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("development");
            return null;
        } else {
            return value;
        }
    }
    public final boolean isHidden() {
        return this.hidden;
    }
    public final String getInstrumentId() {
        String value = this.instrumentId;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instrumentId");
            return null;
        } else {
            return value;
        }
    }
    public final String getInvestmentReturn() {
        String value = this.investmentReturn;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("investmentReturn");
            return null;
        } else {
            return value;
        }
    }
    public final String getInvestmentReturnPercent() {
        String value = this.investmentReturnPercent;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("investmentReturnPercent");
            return null;
        } else {
            return value;
        }
    }
    public final String getInvestmentReturnPercentTitle() {
        String value = this.investmentReturnPercentTitle;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("investmentReturnPercentTitle");
            return null;
        } else {
            return value;
        }
    }
    public final String getInvestmentReturnTitle() {
        String value = this.investmentReturnTitle;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("investmentReturnTitle");
            return null;
        } else {
            return value;
        }
    }
    public final String getLastUpdated() {
        String value = this.lastUpdated;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lastUpdated");
            return null;
        } else {
            return value;
        }
    }
    public final int getLegendColor() {
        return this.legendColor;
    }
    public final Function1 getListener() {
        return this.listener;
    }
    public final String getPrice() {
        String value = this.price;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("price");
            return null;
        } else {
            return value;
        }
    }
    public final String getQuantity() {
        String value = this.quantity;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("quantity");
            return null;
        } else {
            return value;
        }
    }
    public final String getQuantityTitle() {
        String value = this.quantityTitle;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("quantityTitle");
            return null;
        } else {
            return value;
        }
    }
    public final boolean isDividerVisible() {
        return this.dividerVisible;
    }
    public final boolean isTopBackgroundVisible() {
        return this.topBackgroundVisible;
    }
    public final String getTitle() {
        String value = this.title;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("title");
            return null;
        } else {
            return value;
        }
    }
    /**
     * The constructor sets dividerVisible to true and legendColor to -1. hidden and
     * topBackgroundVisible keep Java's default of false, so the price, development and
     * last-updated rows show and the top background is GONE.
     */
    public InvestmentModel() {
        this.dividerVisible = true;
        this.legendColor = -1;
    }
    public final void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
    public final void setListener(Function1 listener) {
        this.listener = listener;
    }
    public final void setDividerVisible(boolean dividerVisible) {
        this.dividerVisible = dividerVisible;
    }
    /**
     * Steps run in order, and a string getter throws at the first unset field. Views written
     * before that point keep their new values, and the later views keep their old ones.
     */
    public void bindHolder(Holder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // -1 means no legend color was set
        if (this.legendColor != -1) {
            // Only this branch touches the legend, and only to show it. When legendColor is -1,
            // the legend keeps the visibility it already had, from the layout or from an earlier
            // bind of a reused holder.
            holder.getLegendView().setBackgroundColor(this.legendColor);
            holder.getLegendView().setVisibility(View.VISIBLE);
        }

        // This is where an unset title, balance, price, lastUpdated, quantity or quantityTitle
        // throws, after the legend has already been updated.
        holder.getTitleView().setText(this.getTitle());
        holder.getBalanceView().setText(this.getBalance());
        holder.getPriceView().setText(this.getPrice());
        holder.getLastUpdatedView().setText(this.getLastUpdated());
        holder.getQuantityView().setText(this.getQuantity());
        holder.getQuantityTitleView().setText(this.getQuantityTitle());
        this.bindDevelopment(holder);
        this.bindReturns(holder);
        // The lambda reads the listener when the row is clicked, not when it is bound. A listener
        // set with setListener after binding still receives the click.
        holder.getRootView().setOnClickListener(view -> onInstrumentClick(this, view));
        holder.getDividerView().setVisibility(this.dividerVisible ? View.VISIBLE : View.GONE);
        // hidden hides only the last-updated, development and price views. Their texts are still
        // written above, and balance and quantity stay visible.
        holder.getLastUpdatedView().setVisibility(this.hidden ? View.GONE : View.VISIBLE);
        holder.getDevelopmentView().setVisibility(this.hidden ? View.GONE : View.VISIBLE);
        holder.getPriceView().setVisibility(this.hidden ? View.GONE : View.VISIBLE);
        // The top background shows only when topBackgroundVisible is true; with the default false
        // it is GONE.
        holder.getTopBackgroundView().setVisibility(!topBackgroundVisible ? View.GONE : View.VISIBLE);
    }

    /**
     * The development view must have a background drawable, because its tint is set through
     * getBackground(). The text itself keeps its layout color.
     */
    private void bindDevelopment(Holder holder) {
        Context ctx = holder.getRootView().getContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "getContext(...)");
        int color = this.resolveTextColor(ctx, this.usePrimaryColor);
        EufemiaTextView vDev = holder.getDevelopmentView();
        vDev.getBackground().setTint(color);
        vDev.setText(this.getDevelopment());
    }

    /**
     * Chooses between two IntConstants attributes by the flag and resolves the choice against the
     * given context through ThemeUtils. The same flag can therefore give different colors under
     * different themes.
     */
    private int resolveTextColor(Context ctx, boolean usePrimaryColor) {
        int colorByAttr = usePrimaryColor ? IntConstants.resourceY : IntConstants.resourceZ;
        return ThemeUtils.INSTANCE.getDefaultColor2(ctx, colorByAttr);
    }

    /**
     * The return value and the return percentage share one color, and their title views keep the
     * layout's color. The percentage gets a space and a percent sign appended, so "4.2" is shown
     * as "4.2 %".
     */
    private void bindReturns(Holder holder) {
        Context ctx = holder.getRootView().getContext();
        Intrinsics.checkNotNullExpressionValue(ctx, "getContext(...)");
        int color = this.resolveTextColor(ctx, this.useReturnColor);
        holder.getReturnView().setTextColor(color);
        holder.getReturnView().setText(this.getInvestmentReturn());
        holder.getReturnTitleView().setText(this.getInvestmentReturnTitle());
        holder.getReturnPercentageView().setTextColor(color);
        holder.getReturnPercentageView().setText(this.getInvestmentReturnPercent() + " %");
        holder.getReturnPercentageTitleView().setText(this.getInvestmentReturnPercentTitle());
    }

    /**
     * Casts the argument to Holder, so any other type fails with ClassCastException before binding
     * starts.
     */
    public void bindAny(Object o1) {
        this.bindHolder((InvestmentModel.Holder)o1);
    }


    /**
     * Epoxy's bind entry point, which passes the holder straight to bindHolder.
     */
    @Override
    public void bind(InvestmentModel.Holder epoxyHolder) {
        bindHolder(epoxyHolder);
    }

    /**
     * A static method that takes the model as a parameter so that the click lambda can pass this.
     * The not-null check runs before the listener is read.
     */
    private static final void onInstrumentClick(InvestmentModel model, View view)
    {
        Intrinsics.checkNotNullParameter(model, StringLookup.get(13140));
        Function1 listener = model.listener;
        if (listener != null)
        {
            // The instrument id is read through its getter, so a missing id goes through the same
            // Intrinsics.throwUninitializedPropertyAccessException path.
            listener.invoke(model.getInstrumentId());
        }
    }

    /**
     * Holds the view binding created in bindView. Each getter reads from it.
     */
    public final class Holder extends EpoxyHolder {
        private LoginDetailsBinding binding;

        /**
         * Stores the binding once per view, so the getters below read fields from it without
         * looking views up again.
         */
        @Override
        protected void bindView(View view) {
            Intrinsics.checkNotNullParameter(view, StringLookup.get(1258));
            LoginDetailsBinding bind = LoginDetailsBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
            this.binding = bind;
        }

        public final View getRootView() {
            LoginDetailsBinding binding = this.binding;
            // If bindView has not run, Intrinsics.throwUninitializedPropertyAccessException receives the name. Should it return, the next dereference
            // throws NullPointerException.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }

            ConstraintLayout root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        }

        /**
         * Each getter below repeats getRootView's null check and returns one fixed binding field.
         * For example, the title is firstLabel and the legend is iconView. The label given to
         * checkNotNullExpressionValue only names the value in its exception message.
         */
        public final EufemiaTextView getTitleView() {
            LoginDetailsBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }

            EufemiaTextView view = binding.firstLabel;
            Intrinsics.checkNotNullExpressionValue(view, "tvTitle");
            return view;
        }


        public final EufemiaTextView getLastUpdatedView() {
            LoginDetailsBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }

            // The last-updated text comes from secondLabel, which bindHolder also hides when
            // hidden is true.
            EufemiaTextView view = binding.secondLabel;
            Intrinsics.checkNotNullExpressionValue(view, "tvLastUpdated");
            return view;
        }



        public final View getLegendView() {
            LoginDetailsBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }

            View view = binding.iconView;
            Intrinsics.checkNotNullExpressionValue(view, "legend");
            return view;
        }

        public final EufemiaTextView getBalanceView() {
            LoginDetailsBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }

            EufemiaTextView view = binding.thirdLabel;
            Intrinsics.checkNotNullExpressionValue(view, "tvBalance");
            return view;
        }

        public final EufemiaTextView getPriceView() {
            LoginDetailsBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }

            // The price comes from fourthLabel. bindHolder sets its text and hides it when hidden
            // is true.
            EufemiaTextView view = binding.fourthLabel;
            Intrinsics.checkNotNullExpressionValue(view, "tvPrice");
            return view;
        }

        public final EufemiaTextView getQuantityView() {
            LoginDetailsBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }

            EufemiaTextView view = binding.fifthLabel;
            Intrinsics.checkNotNullExpressionValue(view, "tvQuantity");
            return view;
        }

        public final EufemiaTextView getQuantityTitleView() {
            LoginDetailsBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }

            EufemiaTextView view = binding.sixthLabel;
            Intrinsics.checkNotNullExpressionValue(view, "tvQuantityTitle");
            return view;
        }


        public final EufemiaTextView getDevelopmentView() {
            LoginDetailsBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }

            // The development view is seventhLabel, whose background bindDevelopment tints.
            EufemiaTextView view = binding.seventhLabel;
            Intrinsics.checkNotNullExpressionValue(view, "tvDevelopment");
            return view;
        }

        public final EufemiaTextView getReturnView() {
            LoginDetailsBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }

            // The return value is eighthLabel, which bindReturns colors together with the
            // percentage view, tenthLabel.
            EufemiaTextView view = binding.eighthLabel;
            Intrinsics.checkNotNullExpressionValue(view, "tvReturn");
            return view;
        }

        public final EufemiaTextView getReturnTitleView() {
            LoginDetailsBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }

            EufemiaTextView view = binding.ninthLabel;
            Intrinsics.checkNotNullExpressionValue(view, "tvReturnTitle");
            return view;
        }

        public final EufemiaTextView getReturnPercentageView() {
            LoginDetailsBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }

            EufemiaTextView view = binding.tenthLabel;
            Intrinsics.checkNotNullExpressionValue(view, "tvReturnPercentage");
            return view;
        }

        public final EufemiaTextView getReturnPercentageTitleView() {
            LoginDetailsBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }

            EufemiaTextView view = binding.eleventhLabel;
            Intrinsics.checkNotNullExpressionValue(view, "tvReturnPercentageTitle");
            return view;
        }

        public final View getDividerView() {
            LoginDetailsBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }

            // The divider is separatorView, and its visibility follows dividerVisible, which is
            // true by default.
            View view = binding.separatorView;
            Intrinsics.checkNotNullExpressionValue(view, "vDiv");
            return view;
        }

        public final View getTopBackgroundView() {
            LoginDetailsBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }

            // The top background is dividerTop, which is shown only when topBackgroundVisible is
            // true.
            View view = binding.dividerTop;
            Intrinsics.checkNotNullExpressionValue(view, "vTopBackground");
            return view;
        }
    }
}
