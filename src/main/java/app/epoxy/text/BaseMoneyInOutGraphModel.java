package app.epoxy.text;

import android.view.View;

import com.airbnb.epoxy.x_2;

import java.math.BigDecimal;

import no.mivarex.minbank.core.customviews.SpendingMoneyInAndOutGraphContainer;

import app.ui.binding.GraphContainerBinding;

import app.constants2.AttributeIdsJ;

import ve.l_2;

import strings.StringLookup;

/**
 * Abstract model for the money-in/money-out graph row. moneyIn and moneyOut are public and must be
 * set before bind, because their getters return null when unset.
 */
public abstract class BaseMoneyInOutGraphModel extends x_2 {
    private l_2 listener;
    public BigDecimal moneyIn;
    public BigDecimal moneyOut;

    /**
     * Passes both amounts and the current listener in one call. A listener that was never set goes
     * through as null.
     */
    public void bind(MoneyInOutGraphHolder moneyInOutGraphHolder) {
        we.s_2.i(moneyInOutGraphHolder, StringLookup.get(12395));
        moneyInOutGraphHolder.getInOutGraph().setAmounts(getMoneyIn(), getMoneyOut(), this.listener);
    }

    /**
     * When moneyIn is unset, this hands the name "moneyIn" to we.s_2.A and then returns null.
     * getMoneyOut follows the same pattern.
     */
    public final BigDecimal getMoneyIn() {
        BigDecimal bigDecimal = this.moneyIn;
        if (bigDecimal != null) {
            return bigDecimal;
        }
        we.s_2.A("moneyIn");
        return null;
    }

    public final BigDecimal getMoneyOut() {
        BigDecimal bigDecimal = this.moneyOut;
        if (bigDecimal != null) {
            return bigDecimal;
        }
        we.s_2.A("moneyOut");
        return null;
    }

    public final l_2 getListener() {
        return this.listener;
    }

    /**
     * Every visibility state other than 2 falls through without touching the graph.
     */
    public void handleEvent(int visibilityState, MoneyInOutGraphHolder moneyInOutGraphHolder) {
        we.s_2.i(moneyInOutGraphHolder, "view");
        // Visibility state 2 resets the graph.
        if (visibilityState == 2) {
            moneyInOutGraphHolder.getInOutGraph().resetGraph();
        }
    }

    public final void setListener(l_2 listener) {
        this.listener = listener;
    }

    @Override
    public void L5(Object o) {
        bind((MoneyInOutGraphHolder) o);
    }

    @Override
    protected int P5() {
        return AttributeIdsJ.moneyInOutGraphLayout;
    }

    @Override
    public void q6(com.airbnb.epoxy.s_2 holder) {
        bind((MoneyInOutGraphHolder) holder);
    }

    /**
     * The holder looks up the graph container in a(...) when the view is attached. getInOutGraph
     * is usable only after that.
     */
    public static final class MoneyInOutGraphHolder extends com.airbnb.epoxy.s_2 {
        private GraphContainerBinding binding;
        public SpendingMoneyInAndOutGraphContainer inOutGraph;

        @Override
        protected void a(View view) {
            we.s_2.i(view, StringLookup.get(9923));
            GraphContainerBinding bind = GraphContainerBinding.bind(view);
            we.s_2.h(bind, "bind(...)");
            this.binding = bind;
            if (bind == null) {
                we.s_2.A("binding");
                bind = null;
            }
            SpendingMoneyInAndOutGraphContainer spendingMoneyInAndOutGraphContainer = bind.container;
            we.s_2.h(spendingMoneyInAndOutGraphContainer, "moneyInOutGraph");
            setInOutGraph(spendingMoneyInAndOutGraphContainer);
        }

        public final SpendingMoneyInAndOutGraphContainer getInOutGraph() {
            SpendingMoneyInAndOutGraphContainer spendingMoneyInAndOutGraphContainer = this.inOutGraph;
            if (spendingMoneyInAndOutGraphContainer != null) {
                return spendingMoneyInAndOutGraphContainer;
            }
            we.s_2.A("inOutGraph");
            return null;
        }

        public final void setInOutGraph(SpendingMoneyInAndOutGraphContainer spendingMoneyInAndOutGraphContainer) {
            we.s_2.i(spendingMoneyInAndOutGraphContainer, "<set-?>");
            this.inOutGraph = spendingMoneyInAndOutGraphContainer;
        }
    }
}
