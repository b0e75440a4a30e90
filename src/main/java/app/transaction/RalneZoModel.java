/*
 * Extends RalneZoEpoxyModel with Epoxy's generated-model plumbing: chained setters that call
 * onMutation before writing, debug checks that state has not changed between being added to a
 * controller and being bound, optional unbind and visibility listeners, and value-based equals,
 * hashCode and toString. Epoxy's Object- and EpoxyHolder-typed callbacks only cast to
 * RalneZoHolder and forward to typed methods. Visibility notifications reach the listener before
 * the parent, while unbindHolder clears the bubbles before telling its listener.
 */
package app.transaction;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.jvm.functions.Function1;

import java.util.List;

import no.mivarex.minbank.core.epoxy.data.LoadingState;

import strings.StringLookup;

/**
 * Adds optional listeners, chained setters and value equality on top of RalneZoEpoxyModel.
 */
public class RalneZoModel extends RalneZoEpoxyModel implements GeneratedModel, RalneZoModelBuilder {
    /**
     * These listeners count only by being set or not, since equals and hashCode compare their
     * null-ness, not their identity.
     */
    private OnModelUnboundListener modelBoundListener;
    private OnModelVisibilityStateChangedListener visibilityStateListener;
    private OnModelVisibilityChangedListener visibilityListener;

    @Override
    public void unbindHolder(RalneZoHolder ralneZoHolder) {
        // Runs before the listener, so the listener sees a container whose bubbles are already
        // cleared.
        super.unbindHolder(ralneZoHolder);
        OnModelUnboundListener unboundListener = this.modelBoundListener;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, ralneZoHolder);
        }
    }

    @Override
    public RalneZoModel bubbles(List list) {
        // onMutation() runs before each field write in these setters, so keep that order in any setter
        // added here.
        onMutation();
        this.bubbles = list;
        return this;
    }

    @Override
    public RalneZoModel graphConfig(Function1 function1) {
        onMutation();
        // graphConfig is private in the parent, so it goes through setGraphConfig, whereas bubbles
        // and loadingState are public fields written directly.
        super.setGraphConfig(function1);
        return this;
    }

    @Override
    protected RalneZoEpoxyModel.RalneZoHolder createNewHolder(ViewParent parent) {
        // A new holder with no views yet; bindView fills its fields later.
        return new RalneZoEpoxyModel.RalneZoHolder();
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Lets Epoxy record this model's state for the validateStateHasNotChangedSinceAdded checks
        // made in the bind hooks.
        addWithDebugValidation(epoxyController);
    }

    public void handlePreBind(RalneZoEpoxyModel.RalneZoHolder ralneZoHolder, int i) {
        // Epoxy reaches this through handlePostBind(Object, int) below; the check compares the
        // model's current state with its state when added and reports a change for position i.
        validateStateHasNotChangedSinceAdded(StringLookup.a(5370), i);
    }

    public void handlePostBind(EpoxyViewHolder epoxyViewHolder, RalneZoEpoxyModel.RalneZoHolder ralneZoHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public RalneZoModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public RalneZoModel key(CharSequence charSequence) {
        // Uses the CharSequence id overload, so the key itself becomes the Epoxy id.
        super.id(charSequence);
        return this;
    }

    @Override
    public RalneZoModel loadingState(LoadingState loadingState) {
        onMutation();
        this.loadingState = loadingState;
        return this;
    }

    public void notifyVisibilityChanged(float f, float f2, int visibleWidth, int visibleHeight, RalneZoEpoxyModel.RalneZoHolder ralneZoHolder) {
        OnModelVisibilityChangedListener changedListener = this.visibilityListener;
        if (changedListener != null) {
            changedListener.onVisibilityChanged(this, ralneZoHolder, f, f2, visibleWidth, visibleHeight);
        }
        // This calls the parent's onVisibilityChanged, not the override below, so control does not loop back into
        // notifyVisibilityChanged.
        super.onVisibilityChanged(f, f2, visibleWidth, visibleHeight, ralneZoHolder);
    }

    public void notifyVisibilityStateChanged(int visibilityState, RalneZoEpoxyModel.RalneZoHolder ralneZoHolder) {
        OnModelVisibilityStateChangedListener stateChangedListener = this.visibilityStateListener;
        if (stateChangedListener != null) {
            stateChangedListener.onVisibilityStateChanged(this, ralneZoHolder, visibilityState);
        }
        // The same holds for super.onVisibilityStateChanged, which skips this class's onVisibilityStateChanged override that would call back
        // here.
        super.onVisibilityStateChanged(visibilityState, ralneZoHolder);
    }

    @Override
    public void handlePostBind(Object ralneZoHolder, int i) {
        handlePreBind((RalneZoEpoxyModel.RalneZoHolder) ralneZoHolder, i);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RalneZoModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        RalneZoModel ralneZoModel = (RalneZoModel) o;
        ralneZoModel.getClass();
        if ((this.modelBoundListener == null) != (ralneZoModel.modelBoundListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (ralneZoModel.visibilityStateListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (ralneZoModel.visibilityListener == null)) {
            return false;
        }
        List list = this.bubbles;
        if (list == null ? ralneZoModel.bubbles != null : !list.equals(ralneZoModel.bubbles)) {
            return false;
        }
        LoadingState loadingState = this.loadingState;
        if (loadingState == null ? ralneZoModel.loadingState != null : !loadingState.equals(ralneZoModel.loadingState)) {
            return false;
        }
        if ((getGraphConfig() == null) != (ralneZoModel.getGraphConfig() == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals term by term, multiplying by 31 between terms; each listener adds 0 or 1,
        // not its own hash.
        int iHashCode = ((((((((super.hashCode() * 31) + 0) * 31) + (this.modelBoundListener != null ? 1 : 0)) * 31) + (this.visibilityStateListener != null ? 1 : 0)) * 31) + (this.visibilityListener != null ? 1 : 0)) * 31;
        List list = this.bubbles;
        int iHashCode2 = (iHashCode + (list != null ? list.hashCode() : 0)) * 31;
        LoadingState loadingState = this.loadingState;
        // The last term is 0 for a null graphConfig and 1 for a set one, so only setting or
        // clearing it changes the hash, never swapping one function for another.
        return ((iHashCode2 + (loadingState != null ? loadingState.hashCode() : 0)) * 31) + (getGraphConfig() == null ? 0 : 1);
    }

    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, Object obj) {
        notifyVisibilityChanged(f, f2, i, i2, (RalneZoEpoxyModel.RalneZoHolder) obj);
    }

    @Override
    public void onVisibilityStateChanged(int i, Object obj) {
        notifyVisibilityStateChanged(i, (RalneZoEpoxyModel.RalneZoHolder) obj);
    }

    @Override
    public void unbind(Object obj) {
        unbindHolder((RalneZoEpoxyModel.RalneZoHolder) obj);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        handlePostBind(epoxyViewHolder, (RalneZoEpoxyModel.RalneZoHolder) obj, i);
    }

    @Override
    public String toString() {
        return "RalneZoModel_{bubbles=" + this.bubbles + ", loadingState=" + this.loadingState + "}" + super.toString();
    }

    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, EpoxyHolder epoxyHolder) {
        notifyVisibilityChanged(f, f2, i, i2, (RalneZoEpoxyModel.RalneZoHolder) epoxyHolder);
    }

    @Override
    public void onVisibilityStateChanged(int i, EpoxyHolder epoxyHolder) {
        notifyVisibilityStateChanged(i, (RalneZoEpoxyModel.RalneZoHolder) epoxyHolder);
    }

}
