/*
 * A placeholder shimmer model that adds Epoxy change validation, hooks for optional unbind and
 * visibility listeners, and equality over those listeners to ShimmerModelBase. addTo records the
 * model's hash, and handlePreBind and handlePostBind compare against it. Because only listener
 * presence and the parent's state enter equals and hashCode, two shimmer models with equal ids and
 * no listeners are equal, so Epoxy does not rebind between them.
 */
package app.currency;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import strings.StringLookup;

public class MiriZoShimmerModel extends ShimmerModelBase
        implements GeneratedModel<ShimmerModelBase.ShimmerHolder>, ShimmerTitleSetter {
    private OnModelUnboundListener<MiriZoShimmerModel, ShimmerModelBase.ShimmerHolder> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<MiriZoShimmerModel, ShimmerModelBase.ShimmerHolder> onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<MiriZoShimmerModel, ShimmerModelBase.ShimmerHolder> onModelVisibilityChangedListener;

    @Override
    protected ShimmerHolder createNewHolder(ViewParent parent) {
        return new ShimmerHolder();
    }

    @Override
    public void handlePostBind(ShimmerHolder holder, int position) {
        validateStateHasNotChangedSinceAdded(StringLookup.get(5447), position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, ShimmerHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public MiriZoShimmerModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MiriZoShimmerModel setLabelText(CharSequence label) {
        // Epoxy turns the CharSequence into a long id by hashing it, so equal labels always give
        // equal ids.
        super.id(label);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, ShimmerHolder holder) {
        // The listener runs before the parent's handling, while in unbind the parent goes first.
        OnModelVisibilityChangedListener<MiriZoShimmerModel, ShimmerHolder> listener = this.onModelVisibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ShimmerHolder holder) {
        OnModelVisibilityStateChangedListener<MiriZoShimmerModel, ShimmerHolder> listener = this.onModelVisibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public void unbind(ShimmerHolder holder) {
        super.unbind(holder);
        OnModelUnboundListener<MiriZoShimmerModel, ShimmerHolder> listener = this.onModelUnboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MiriZoShimmerModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MiriZoShimmerModel that = (MiriZoShimmerModel) o;
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
            return false;
        }
        return (onModelVisibilityChangedListener == null) == (that.onModelVisibilityChangedListener == null);
    }

    @Override
    public int hashCode() {
        // Each listener adds 1 when it is set. With none set and a parent hash h, the result is h
        // times 31 to the fourth power, which is h times 923521.
        return (((super.hashCode() * 31 + 0) * 31 + (onModelUnboundListener != null ? 1 : 0)) * 31
                + (onModelVisibilityStateChangedListener != null ? 1 : 0)) * 31
                + (onModelVisibilityChangedListener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        // Empty braces, because this class adds no data fields beyond the parent's.
        return "MiriZoShimmerModel_{}" + super.toString();
    }
}
