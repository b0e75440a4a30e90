/*
 * Base Epoxy model that draws a money-in versus money-out graph from two BigDecimal amounts and an
 * optional listener. MoneyInOutGraphHolder's bindView runs first: it binds the layout through
 * GraphContainerBinding and caches the graph container. bind then hands both amounts and the
 * listener to the container's setAmounts. Visibility-state events go through handleEvent, which
 * resets the graph only for state 2. Both amounts must be set before bind runs, because their
 * getters throw while they are unset.
 */
package app.epoxy.text;

import android.view.View;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import java.math.BigDecimal;

import no.mivarex.minbank.core.customviews.SpendingMoneyInAndOutGraphContainer;

import app.ui.binding.GraphContainerBinding;

import app.constants2.AttributeIdsJ;

import kotlin.jvm.functions.Function1;

import strings.StringLookup;

public abstract class BaseMoneyInOutGraphModel extends EpoxyModelWithHolder {
    /**
     * Passed to setAmounts unchanged on every bind and may be null; a new value reaches the graph
     * only on the next bind.
     */
    private Function1 listener;
    /**
     * Public with no default, so getMoneyIn and getMoneyOut throw until a value is written;
     * writing the field directly skips the onMutation call that the subclass setters make.
     */
    public BigDecimal moneyIn;
    public BigDecimal moneyOut;

    /**
     * Reads both amounts through the checked getters, so an unset amount fails here before
     * setAmounts is reached; getInOutGraph also throws if bindView has not yet run on this holder.
     */
    public void bind(MoneyInOutGraphHolder moneyInOutGraphHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moneyInOutGraphHolder, StringLookup.get(12395));
        moneyInOutGraphHolder.getInOutGraph().setAmounts(getMoneyIn(), getMoneyOut(), this.listener);
    }

    /**
     * When moneyIn is unset, this hands the name "moneyIn" to Intrinsics.throwUninitializedPropertyAccessException and then returns null.
     * getMoneyOut follows the same pattern.
     */
    public final BigDecimal getMoneyIn() {
        BigDecimal bigDecimal = this.moneyIn;
        if (bigDecimal != null) {
            return bigDecimal;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("moneyIn");
        return null;
    }

    public final BigDecimal getMoneyOut() {
        BigDecimal bigDecimal = this.moneyOut;
        if (bigDecimal != null) {
            return bigDecimal;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("moneyOut");
        return null;
    }

    public final Function1 getListener() {
        return this.listener;
    }

    /**
     * Any state other than 2 leaves the graph untouched; subclasses call this after notifying
     * their own visibility-state listener.
     */
    public void handleEvent(int visibilityState, MoneyInOutGraphHolder moneyInOutGraphHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moneyInOutGraphHolder, "view");
        // Visibility state 2 resets the graph.
        if (visibilityState == 2) {
            moneyInOutGraphHolder.getInOutGraph().resetGraph();
        }
    }

    public final void setListener(Function1 listener) {
        this.listener = listener;
    }

    @Override
    public void bind(Object o) {
        bind((MoneyInOutGraphHolder) o);
    }

    @Override
    protected int getDefaultLayout() {
        return AttributeIdsJ.moneyInOutGraphLayout;
    }

    @Override
    public void bind(com.airbnb.epoxy.EpoxyHolder holder) {
        bind((MoneyInOutGraphHolder) holder);
    }

    /**
     * The holder looks up the graph container in bindView(...) when the view is attached. getInOutGraph
     * is usable only after that.
     */
    public static final class MoneyInOutGraphHolder extends com.airbnb.epoxy.EpoxyHolder {
        private GraphContainerBinding binding;
        public SpendingMoneyInAndOutGraphContainer inOutGraph;

        @Override
        protected void bindView(View view) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, StringLookup.get(9923));
            GraphContainerBinding bind = GraphContainerBinding.bind(view);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
            this.binding = bind;
            if (bind == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                bind = null;
            }
            // The container comes from the binding and goes through setInOutGraph, which rejects
            // null, so getInOutGraph only ever returns the container bound here.
            SpendingMoneyInAndOutGraphContainer spendingMoneyInAndOutGraphContainer = bind.container;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(spendingMoneyInAndOutGraphContainer, "moneyInOutGraph");
            setInOutGraph(spendingMoneyInAndOutGraphContainer);
        }

        public final SpendingMoneyInAndOutGraphContainer getInOutGraph() {
            SpendingMoneyInAndOutGraphContainer spendingMoneyInAndOutGraphContainer = this.inOutGraph;
            if (spendingMoneyInAndOutGraphContainer != null) {
                return spendingMoneyInAndOutGraphContainer;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("inOutGraph");
            return null;
        }

        /**
         * Kotlin-style setter that rejects null; bindView above is its only caller here.
         */
        public final void setInOutGraph(SpendingMoneyInAndOutGraphContainer spendingMoneyInAndOutGraphContainer) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spendingMoneyInAndOutGraphContainer, "<set-?>");
            this.inOutGraph = spendingMoneyInAndOutGraphContainer;
        }
    }
}
