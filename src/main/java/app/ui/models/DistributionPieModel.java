/*
 * Builds an Epoxy card that shows a header, two titled values, a two-segment pie chart and an
 * optional repayment section. Callers fill the plain fields through the setters. Epoxy creates a
 * Holder, whose bindView wraps the inflated pie_card layout in a PieCardBinding. The bind
 * overrides then call bindViews, which copies every field into the views and chooses whether the
 * pie animates. Nothing reaches the screen until a bind runs.
 */
package app.ui.models;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import app.constants.IntConstants;
import app.ui.binding.PieCardBinding;
import no.mivarex.eufemia.library.widget.EufemiaTextView;
import no.mivarex.minbank.common.view.widgets.PieProgressBar;
import no.mivarex.minbank.R;
import strings.StringLookup;
import theme2.ThemeUtils;

/**
 * Abstract, so a subclass must be instantiated. All display state lives in the fields below and is
 * pushed to views only inside bindViews.
 */
public abstract class DistributionPieModel extends EpoxyModelWithHolder<DistributionPieModel.Holder> {

    private String distOneTitle;

    private String distOneValue;

    private String distTwoTitle;

    private String distTwoValue;

    /**
     * Sweep values of the two pie segments, passed unchanged to PieProgressBar. Nothing here
     * clamps them or checks what they add up to.
     */
    private float distOnePercent, distTwoPercent;

    private String header;

    /**
     * Null hides the repayment section. Any non-null value shows the divider, the footnote and the
     * body.
     */
    private String repaymentBody;

    /**
     * Every view is written on each call, in both branches, because Epoxy reuses holders. A view
     * left untouched would keep the previous model's content. The animate flag affects only the
     * pie chart.
     */
    private void bindViews(Holder holder, boolean animate) {
        holder.getHeader().setText(header);
        holder.getDistOneTitle().setText(distOneTitle);
        holder.getDistOneValue().setText(distOneValue);

        holder.getDistTwoTitle().setText(distTwoTitle);
        holder.getDistTwoValue().setText(distTwoValue);

        // progress
        PieProgressBar pieChart = holder.getPieChart();
        // Each segment key joins a fixed prefix with this model's id, so cards with different ids
        // use different keys. Both segments use butt caps and the same stroke width. Their colors
        // are resolved from the root view's context on every bind.
        pieChart.setPieces(kotlin.collections.CollectionsKt.listOf(
                new PieProgressBar.PieSegment(StringLookup.get(3888) + id(), distOnePercent,
                        ThemeUtils.INSTANCE.getDefaultColor2(holder.getRoot2().getContext(), IntConstants.pieFirstSegmentColor), PieProgressBar.StrokeCap.BUTT, app.constants2.DimenIds.pieStrokeWidth),
                new PieProgressBar.PieSegment("SECOND_" + id(), distTwoPercent,
                        ThemeUtils.INSTANCE.getDefaultColor2(holder.getRoot2().getContext(), IntConstants.pieSecondSegmentColor), PieProgressBar.StrokeCap.BUTT, app.constants2.DimenIds.pieStrokeWidth)
        ), animate);

        String repayBody = this.repaymentBody;
        if (repayBody != null) {
            holder.getDivider().setVisibility(View.VISIBLE);
            holder.getRepaymentFootnote().setVisibility(View.VISIBLE);
            holder.getRepaymentBody().setVisibility(View.VISIBLE);
            holder.getRepaymentBody().setText(repayBody);
        } else {
            holder.getDivider().setVisibility(View.GONE);
            holder.getRepaymentFootnote().setVisibility(View.GONE);
            holder.getRepaymentBody().setVisibility(View.GONE);
            holder.getRepaymentBody().setText(null);
        }
    }

    /**
     * First bind of a holder: the pie always animates in.
     */
    @Override
    public void bind(Holder holder) {
        super.bind(holder);
        bindViews(holder, true);
    }

    @Override
    public void bind(Holder holder, EpoxyModel<?> previouslyBoundModel) {
        super.bind(holder, previouslyBoundModel);
        // Rebind after a diff. If the holder last showed a DistributionPieModel, the chart updates
        // without animation, so a change from 40/60 to 50/50 jumps straight to the new split. If
        // it showed another model type, the chart animates as on a first bind.
        if (previouslyBoundModel instanceof DistributionPieModel) {
            bindViews(holder, false);
        } else {
            bindViews(holder, true);
        }
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.pie_card;
    }

    /**
     * Every getter dereferences binding, so getters may be called only after Epoxy has called
     * bindView. Before that, binding is null and they throw NullPointerException.
     */
    public static final class Holder extends EpoxyHolder {

        private PieCardBinding binding;

        @Override
        protected void bindView(View view) {
            PieCardBinding bind = PieCardBinding.bind(view);
            binding = bind;
        }

        /**
         * Roles map to binding fields with other names: distribution one uses textBid and
         * textBidAmount, distribution two uses textOffer and textOfferAmount, and the header uses
         * textName.
         */
        public final TextView getDistOneTitle() {
            PieCardBinding pieCardBinding = binding;
            return pieCardBinding.textBid;
        }

        public final TextView getDistOneValue() {
            PieCardBinding pieCardBinding = binding;
            return pieCardBinding.textBidAmount;
        }

        public final PieProgressBar getPieChart() {
            PieCardBinding pieCardBinding = binding;
            return pieCardBinding.pieProgressBar;
        }

        public final TextView getDistTwoTitle() {
            PieCardBinding pieCardBinding = binding;
            return pieCardBinding.textOffer;
        }

        public final TextView getDistTwoValue() {
            PieCardBinding pieCardBinding = binding;
            return pieCardBinding.textOfferAmount;
        }

        public final View getDivider() {
            PieCardBinding pieCardBinding = binding;
            return pieCardBinding.divider;
        }

        public final TextView getHeader() {
            PieCardBinding pieCardBinding = binding;
            return pieCardBinding.textName;
        }

        public final ViewGroup getRoot2() {
            PieCardBinding pieCardBinding = binding;
            return pieCardBinding.getRoot();
        }

        /**
         * The repayment body and footnote are backed by textLeverage and textClosingTime
         * respectively.
         */
        public final TextView getRepaymentBody() {
            PieCardBinding pieCardBinding = binding;
            return pieCardBinding.textLeverage;
        }

        public final TextView getRepaymentFootnote() {
            PieCardBinding pieCardBinding = binding;
            return pieCardBinding.textClosingTime;
        }
    }

    public final float getDistribution1Percentage() {
        return this.distOnePercent;
    }

    public final float getDistribution2Percentage() {
        return this.distTwoPercent;
    }

    public final String getDistributionOneTitle() {
        return this.distOneTitle;
    }

    public final String getDistributionOneValue() {
        return this.distOneValue;
    }

    public final String getDistributionTwoTitle() {
        return this.distTwoTitle;
    }

    public final String getDistributionTwoValue() {
        return this.distTwoValue;
    }

    public final String getHeader() {
        return this.header;
    }

    public final String getRepaymentAmountText() {
        return this.repaymentBody;
    }

    /**
     * Setters only store values and do not trigger a rebind, so a value set after binding appears
     * on the next bind.
     */
    public final void setDistribution1Percentage(float f2) {
        this.distOnePercent = f2;
    }

    public final void setDistribution2Percentage(float f2) {
        this.distTwoPercent = f2;
    }

    public final void setDistributionOneTitle(String str) {
        this.distOneTitle = str;
    }

    public final void setDistributionOneValue(String str) {
        this.distOneValue = str;
    }

    public final void setDistributionTwoTitle(String str) {
        this.distTwoTitle = str;
    }

    public final void setDistributionTwoValue(String str) {
        this.distTwoValue = str;
    }

    public final void setHeader(String str) {
        this.header = str;
    }

    public final void setRepaymentAmountText(String str) {
        this.repaymentBody = str;
    }
}
