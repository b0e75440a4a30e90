/*
 * Epoxy model for a shimmer loading placeholder whose only own field is an accessibility content
 * description. The description setter calls onMutation, and addTo registers the model for debug
 * validation. The pre- and post-bind hooks check that the model has not changed since it was
 * added. Untyped callbacks are cast to ShimmerLoadingHolder and routed to typed notify methods.
 * Unbind goes through notifyModelBound, which runs the base unbind and then the unbound listener.
 * equals and hashCode count listeners by presence and the description by value.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;

import strings.StringLookup;

/**
 * Adds listener slots and debug checks to ShimmerLoadingModel. Its id and span size setters return
 * this for chaining.
 */
public class LoaderGridLayoutModel extends ShimmerLoadingModel implements com.airbnb.epoxy.GeneratedModel, LoaderGridLayoutModelBuilder {
    /**
     * Invoked from notifyModelBound after the base unbind, when non-null.
     */
    private com.airbnb.epoxy.OnModelUnboundListener boundListener;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityStateListener;
    private com.airbnb.epoxy.OnModelVisibilityChangedListener visibilityListener;

    @Override
    public LoaderGridLayoutModel accessibilityContentDescription(String str) {
        // Marks the mutation first, then stores the description that equals and toString read.
        onMutation();
        super.setAccessibilityContentDescription(str);
        return this;
    }

    @Override
    protected ShimmerLoadingModel.ShimmerLoadingHolder createNewHolder(ViewParent parent) {
        // One new holder is made for each created view.
        return new ShimmerLoadingModel.ShimmerLoadingHolder();
    }

    public void bindModelChecked(ShimmerLoadingModel.ShimmerLoadingHolder shimmerLoadingHolder, int i) {
        // Post-bind check that throws if the model changed after it was added.
        validateStateHasNotChangedSinceAdded(StringLookup.get(6176), i);
    }

    public void bindModelChanged(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, ShimmerLoadingModel.ShimmerLoadingHolder shimmerLoadingHolder, int i) {
        // Pre-bind check with the same rule, run from handlePreBind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public LoaderGridLayoutModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public LoaderGridLayoutModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Captures the added state that the two bind checks compare against.
        addWithDebugValidation(epoxyController);
    }

    /**
     * The listener runs first, then the base handler. The super call is required because onVisibilityChanged below
     * calls back into this method.
     */
    public void notifyVisibilityChanged(float f, float f2, int i, int i2, ShimmerLoadingModel.ShimmerLoadingHolder shimmerLoadingHolder) {
        com.airbnb.epoxy.OnModelVisibilityChangedListener onModelVisibilityChangedListener = this.visibilityListener;
        if (onModelVisibilityChangedListener != null) {
            onModelVisibilityChangedListener.onVisibilityChanged(this, shimmerLoadingHolder, f, f2, i, i2);
        }
        super.onVisibilityChanged(f, f2, i, i2, shimmerLoadingHolder);
    }

    /**
     * Same order and super requirement as notifyVisibilityChanged, with onVisibilityStateChanged.
     */
    public void notifyVisibilityStateChanged(int i, ShimmerLoadingModel.ShimmerLoadingHolder shimmerLoadingHolder) {
        com.airbnb.epoxy.OnModelVisibilityStateChangedListener onModelVisibilityStateChangedListener = this.visibilityStateListener;
        if (onModelVisibilityStateChangedListener != null) {
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, shimmerLoadingHolder, i);
        }
        super.onVisibilityStateChanged(i, shimmerLoadingHolder);
    }

    @Override
    public LoaderGridLayoutModel spanSizeOverride(com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        // Unlike the description setter, this does not call onMutation. It only forwards the
        // callback and returns this.
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    /**
     * super.unbind runs before the bound listener, so the listener sees the holder after the base
     * handling.
     */
    public void notifyModelBound(ShimmerLoadingModel.ShimmerLoadingHolder shimmerLoadingHolder) {
        super.unbind(shimmerLoadingHolder);
        com.airbnb.epoxy.OnModelUnboundListener onModelBoundListener = this.boundListener;
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelUnbound(this, shimmerLoadingHolder);
        }
    }

    @Override
    public void handlePostBind(Object holder, int i) {
        // The cast throws ClassCastException for any holder that is not a ShimmerLoadingHolder.
        bindModelChecked((ShimmerLoadingModel.ShimmerLoadingHolder) holder, i);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LoaderGridLayoutModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        LoaderGridLayoutModel loaderGridLayoutModel = (LoaderGridLayoutModel) obj;
        loaderGridLayoutModel.getClass();
        // Listeners compare by presence only, so distinct non-null listener instances do not make
        // two models unequal.
        if ((this.boundListener == null) != (loaderGridLayoutModel.boundListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (loaderGridLayoutModel.visibilityStateListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (loaderGridLayoutModel.visibilityListener == null)) {
            return false;
        }
        // The description compares by value, and two nulls are equal.
        return getAccessibilityContentDescription() == null ? loaderGridLayoutModel.getAccessibilityContentDescription() == null : getAccessibilityContentDescription().equals(loaderGridLayoutModel.getAccessibilityContentDescription());
    }

    @Override
    public int hashCode() {
        // Folds parts as h = h * 31 + part, in the order of equals, with 1 or 0 for listener
        // presence and 0 for a null description. For example, super.hashCode() = 1 with no
        // listeners passes through 31, 961, 29791 and 923521 before the visibility listener and
        // description are folded in.
        int hashCode = ((((((super.hashCode() * 31) + 0) * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.visibilityStateListener != null ? 1 : 0)) * 31;
        int i = this.visibilityListener != null ? 1 : 0;
        return ((hashCode + i) * 31) + (getAccessibilityContentDescription() != null ? getAccessibilityContentDescription().hashCode() : 0);
    }

    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, Object obj) {
        // The Object overload is cast and routed to notifyVisibilityChanged.
        notifyVisibilityChanged(f, f2, i, i2, (ShimmerLoadingModel.ShimmerLoadingHolder) obj);
    }

    @Override
    public void onVisibilityStateChanged(int i, Object obj) {
        notifyVisibilityStateChanged(i, (ShimmerLoadingModel.ShimmerLoadingHolder) obj);
    }

    /**
     * Here unbind routes to notifyModelBound.
     */
    @Override
    public void unbind(Object obj) {
        notifyModelBound((ShimmerLoadingModel.ShimmerLoadingHolder) obj);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        // Pre-bind hook. Only the model is validated, and the holder is not touched.
        bindModelChanged(epoxyViewHolder, (ShimmerLoadingModel.ShimmerLoadingHolder) obj, i);
    }

    @Override
    public String toString() {
        // Prints the description, then the base toString.
        return "LoaderGridLayoutModel_{accessibilityContentDescription=" + getAccessibilityContentDescription() + "}" + super.toString();
    }

    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, com.airbnb.epoxy.EpoxyHolder epoxyHolder) {
        // The EpoxyHolder overload takes the same route.
        notifyVisibilityChanged(f, f2, i, i2, (ShimmerLoadingModel.ShimmerLoadingHolder) epoxyHolder);
    }

    @Override
    public void onVisibilityStateChanged(int i, com.airbnb.epoxy.EpoxyHolder epoxyHolder) {
        notifyVisibilityStateChanged(i, (ShimmerLoadingModel.ShimmerLoadingHolder) epoxyHolder);
    }
}
