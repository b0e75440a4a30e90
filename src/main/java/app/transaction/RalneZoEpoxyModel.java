/*
 * Binds bubble data and a loading state into a RalneZoContainer view inside an Epoxy list. The
 * holder's bindView wraps the inflated view in a RalneZoContainerBinding and keeps its graph
 * child. bindHolder then pushes loadingState and after it bubbles with graphConfig into that
 * container, and unbindHolder clears the bubbles again. The layout comes from LayoutIds.ralneZo.
 * Both bind overloads cast their argument to RalneZoHolder, so a holder of another type fails with
 * a ClassCastException.
 */
package app.transaction;

import android.view.View;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.jvm.functions.Function1;

import java.util.List;

import no.mivarex.minbank.core.epoxy.data.LoadingState;
import no.mivarex.minbank.features.spending.RalneZoContainer;

import kotlin.jvm.internal.Intrinsics;

import app.flow.screens.LayoutIds;

import strings.StringLookup;

import ui.binding.RalneZoContainerBinding;

/**
 * Binds a list of bubbles and a loading state to a RalneZoContainer. bubbles and loadingState
 * are read through checked getters at bind time, while graphConfig may stay null.
 */
public abstract class RalneZoEpoxyModel extends EpoxyModelWithHolder {
    public List bubbles;
    /**
     * Optional and private, so RalneZoModel writes it through setGraphConfig; it is handed to
     * setBubbles as is, null included.
     */
    private Function1 graphConfig;
    public LoadingState loadingState;

    /**
     * Keeps the view references for one bound row; both fields stay null until Epoxy calls
     * bindView, and their getters throw if read earlier.
     */
    public final class RalneZoHolder extends EpoxyHolder {
        public RalneZoContainerBinding binding;
        public RalneZoContainer ralneZo;

        @Override
        protected void bindView(View view) {
            Intrinsics.checkNotNullParameter(view, StringLookup.a(8969));
            RalneZoContainerBinding bindRalneZoContainerBinding = RalneZoContainerBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(bindRalneZoContainerBinding, "bind(...)");
            // The binding is stored first because the next line reads graph through getBinding(),
            // which calls Intrinsics.throwUninitializedPropertyAccessException while binding is still null.
            setBinding(bindRalneZoContainerBinding);
            RalneZoContainer ralneZo = getBinding().graph;
            Intrinsics.checkNotNullExpressionValue(ralneZo, "ralneZo");
            setRalneZo(ralneZo);
        }

        public final RalneZoContainerBinding getBinding() {
            RalneZoContainerBinding ralneZoContainerBinding = this.binding;
            if (ralneZoContainerBinding != null) {
                return ralneZoContainerBinding;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }

        public final RalneZoContainer getRalneZo() {
            RalneZoContainer ralneZoContainer = this.ralneZo;
            if (ralneZoContainer != null) {
                return ralneZoContainer;
            }
            Intrinsics.throwUninitializedPropertyAccessException("ralneZo");
            return null;
        }

        public final void setBinding(RalneZoContainerBinding ralneZoContainerBinding) {
            Intrinsics.checkNotNullParameter(ralneZoContainerBinding, "<set-?>");
            this.binding = ralneZoContainerBinding;
        }

        public final void setRalneZo(RalneZoContainer ralneZoContainer) {
            Intrinsics.checkNotNullParameter(ralneZoContainer, "<set-?>");
            this.ralneZo = ralneZoContainer;
        }
    }

    /**
     * getRalneZo needs bindView to have run on this holder. A missing loadingState throws before
     * the container is touched, while a missing bubbles list throws after the loading data was
     * already set.
     */
    public void bindHolder(RalneZoHolder ralneZoHolder) {
        Intrinsics.checkNotNullParameter(ralneZoHolder, StringLookup.a(5391));
        RalneZoContainer ralneZo = ralneZoHolder.getRalneZo();
        ralneZo.setLoadingData(getLoadingState());
        ralneZo.setBubbles(getBubbles(), this.graphConfig);
    }

    /**
     * A bubbles field that was never set reaches Intrinsics.throwUninitializedPropertyAccessException instead of the first return.
     */
    public final List getBubbles() {
        List list = this.bubbles;
        if (list != null) {
            return list;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bubbles");
        return null;
    }

    public final Function1 getGraphConfig() {
        return this.graphConfig;
    }

    public final LoadingState getLoadingState() {
        LoadingState loadingState = this.loadingState;
        if (loadingState != null) {
            return loadingState;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loadingState");
        return null;
    }

    /**
     * Unlike setBinding and setRalneZo, this setter has no null check, since null is an accepted
     * value here.
     */
    public final void setGraphConfig(Function1 function1) {
        this.graphConfig = function1;
    }

    /**
     * Only the bubbles are cleared and the loading data stays on the container; getRalneZo throws
     * if this holder was never bound.
     */
    public void unbindHolder(RalneZoHolder ralneZoHolder) {
        Intrinsics.checkNotNullParameter(ralneZoHolder, "holder");
        ralneZoHolder.getRalneZo().clearBubbles();
    }

    @Override
    public void bind(Object ralneZoHolder) {
        bindHolder((RalneZoHolder) ralneZoHolder);
    }

    @Override
    protected int getDefaultLayout() {
        return LayoutIds.ralneZo;
    }

    @Override
    public void bind(EpoxyHolder ralneZoHolder) {
        bindHolder((RalneZoHolder) ralneZoHolder);
    }
}
