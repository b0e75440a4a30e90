/*
 * Epoxy model for a placeholder row in an equity funds list. It extends
 * EquityFundsShimmerBaseModel and adds no data of its own beyond three optional listeners. Adding
 * it to a controller records its state, and the pre-bind and post-bind hooks then check that the
 * state has not changed, so it must be fully configured before addTo. Unbind and visibility
 * callbacks go to whichever listener is set and then to the base class. Equality and hashing use
 * only the base state and which listeners are present.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import strings.StringLookup;

/**
 * A model represents equity funds item for loading placeholder state.
 */

public class EquityFundsShimmerModel extends EquityFundsShimmerBaseModel implements GeneratedModel<EquityFundsShimmerBaseModel.ShimmerHolder>, EquityFundsShimmerModelBuilder {
    private OnModelUnboundListener<EquityFundsShimmerModel, EquityFundsShimmerBaseModel.ShimmerHolder> modelUnboundListener;

    private OnModelVisibilityStateChangedListener<EquityFundsShimmerModel, EquityFundsShimmerBaseModel.ShimmerHolder> visibilityStateChangedListener;

    private OnModelVisibilityChangedListener<EquityFundsShimmerModel, EquityFundsShimmerBaseModel.ShimmerHolder> visibilityChangedListener;

    /**
     * Registers with the controller first and then records the model's current state, which the
     * bind-time checks later compare against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    protected EquityFundsShimmerBaseModel.ShimmerHolder createNewHolder(ViewParent parent) {
        return new EquityFundsShimmerBaseModel.ShimmerHolder();
    }

    /**
     * Runs after each bind and fails with the looked-up message if the model's state differs from
     * what addTo recorded.
     */
    public void validateBind(EquityFundsShimmerBaseModel.ShimmerHolder holder, int position) {
        validateStateHasNotChangedSinceAdded(StringLookup.lookup(4007), position);
    }

    /**
     * The base class unbinds first, and only then is the optional listener told, with this model
     * and the same holder.
     */
    @Override
    public void unbind(EquityFundsShimmerBaseModel.ShimmerHolder holder) {
        super.unbind(holder);
        if (modelUnboundListener != null) {
            modelUnboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void handlePostBind(EquityFundsShimmerBaseModel.ShimmerHolder holder, int position) {
        validateBind(holder, position);
    }

    /**
     * Runs the same state check before binding, so a change made between addTo and bind is
     * reported before the view shows it.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, EquityFundsShimmerBaseModel.ShimmerHolder object, int position) {
        reportModelChangedDuringBind(holder, object, position);
    }

    public void reportModelChangedDuringBind(EpoxyViewHolder holder,
                                             EquityFundsShimmerBaseModel.ShimmerHolder view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the"
                + " controller and being bound.", position);
    }

    /**
     * Returns this model's own type instead of the base type, so id calls can be chained with the
     * builder's other setters.
     */
    @Override
    public EquityFundsShimmerModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public EquityFundsShimmerModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Listeners count only by whether they are set. Two models with different non-null listeners
     * are equal, so recreating a callback on each rebuild does not look like a change when models
     * are diffed.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EquityFundsShimmerModel)) return false;
        if (!super.equals(o)) return false;
        EquityFundsShimmerModel that = (EquityFundsShimmerModel) o;
        if ((modelUnboundListener == null) != (that.modelUnboundListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        return (visibilityChangedListener == null) == (that.visibilityChangedListener == null);
    }

    /**
     * Mirrors equals by adding 1 or 0 for each listener. For example, with a base hash of 1 and
     * only the unbound listener set, the steps give 31, 962, 29822 and finally 924482.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + (modelUnboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EquityFundsShimmerModel_{"
                + "}"
                + super.toString();
    }

    /**
     * Notifies the listener first, passing this model and the holder, and then lets the base class
     * handle the event.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth,
                                    EquityFundsShimmerBaseModel.ShimmerHolder object) {
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EquityFundsShimmerBaseModel.ShimmerHolder object) {
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }
}
