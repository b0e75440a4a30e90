package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.p_2;

import strings.StringLookup;

/**
 * Epoxy model over ShimmerLoadingModel. It adds bound and visibility listeners and a chainable
 * setter for the accessibility description.
 */
public class LoaderGridLayoutModel extends ShimmerLoadingModel implements com.airbnb.epoxy.g0_2, LoaderGridLayoutModelBuilder {
    private com.airbnb.epoxy.v0_2 boundListener;
    private com.airbnb.epoxy.x0_2 visibilityStateListener;
    private com.airbnb.epoxy.w0_2 visibilityListener;

    @Override
    public LoaderGridLayoutModel accessibilityContentDescription(String str) {
        f6();
        super.setAccessibilityContentDescription(str);
        return this;
    }

    @Override
    protected ShimmerLoadingModel.ShimmerLoadingHolder t6(ViewParent parent) {
        return new ShimmerLoadingModel.ShimmerLoadingHolder();
    }

    public void bindModelChecked(ShimmerLoadingModel.ShimmerLoadingHolder shimmerLoadingHolder, int i) {
        p6(StringLookup.get(6176), i);
    }

    public void bindModelChanged(com.airbnb.epoxy.c0_2 epoxyViewHolder, ShimmerLoadingModel.ShimmerLoadingHolder shimmerLoadingHolder, int i) {
        p6("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public LoaderGridLayoutModel W5(long j) {
        super.W5(j);
        return this;
    }

    @Override
    public LoaderGridLayoutModel id(CharSequence charSequence) {
        super.X5(charSequence);
        return this;
    }

    @Override
    public void J5(p_2 epoxyController) {
        super.J5(epoxyController);
        K5(epoxyController);
    }

    /**
     * The listener runs first, then the base handler. The super call is required because x6 below
     * calls back into this method.
     */
    public void notifyVisibilityChanged(float f, float f2, int i, int i2, ShimmerLoadingModel.ShimmerLoadingHolder shimmerLoadingHolder) {
        com.airbnb.epoxy.w0_2 onModelVisibilityChangedListener = this.visibilityListener;
        if (onModelVisibilityChangedListener != null) {
            onModelVisibilityChangedListener.a(this, shimmerLoadingHolder, f, f2, i, i2);
        }
        super.x6(f, f2, i, i2, shimmerLoadingHolder);
    }

    /**
     * Same order and super requirement as notifyVisibilityChanged, with y6.
     */
    public void notifyVisibilityStateChanged(int i, ShimmerLoadingModel.ShimmerLoadingHolder shimmerLoadingHolder) {
        com.airbnb.epoxy.x0_2 onModelVisibilityStateChangedListener = this.visibilityStateListener;
        if (onModelVisibilityStateChangedListener != null) {
            onModelVisibilityStateChangedListener.a(this, shimmerLoadingHolder, i);
        }
        super.y6(i, shimmerLoadingHolder);
    }

    @Override
    public LoaderGridLayoutModel spanSizeOverride(com.airbnb.epoxy.u_2.b_2 spanSizeOverrideCallback) {
        super.n6(spanSizeOverrideCallback);
        return this;
    }

    /**
     * super.z6 runs before the bound listener, so the listener sees the holder after the base
     * handling.
     */
    public void notifyModelBound(ShimmerLoadingModel.ShimmerLoadingHolder shimmerLoadingHolder) {
        super.z6(shimmerLoadingHolder);
        com.airbnb.epoxy.v0_2 onModelBoundListener = this.boundListener;
        if (onModelBoundListener != null) {
            onModelBoundListener.a(this, shimmerLoadingHolder);
        }
    }

    @Override
    public void Z0(Object holder, int i) {
        bindModelChecked((ShimmerLoadingModel.ShimmerLoadingHolder) holder, i);
    }

    /**
     * Beyond what super.equals checks, equality depends only on which listeners are set and on the
     * accessibility description. Two null descriptions are equal.
     */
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
        if ((this.boundListener == null) != (loaderGridLayoutModel.boundListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (loaderGridLayoutModel.visibilityStateListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (loaderGridLayoutModel.visibilityListener == null)) {
            return false;
        }
        return getAccessibilityContentDescription() == null ? loaderGridLayoutModel.getAccessibilityContentDescription() == null : getAccessibilityContentDescription().equals(loaderGridLayoutModel.getAccessibilityContentDescription());
    }

    /**
     * Keep in step with equals: same fields, with each listener counted as 0 or 1.
     */
    @Override
    public int hashCode() {
        int hashCode = ((((((super.hashCode() * 31) + 0) * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.visibilityStateListener != null ? 1 : 0)) * 31;
        int i = this.visibilityListener != null ? 1 : 0;
        return ((hashCode + i) * 31) + (getAccessibilityContentDescription() != null ? getAccessibilityContentDescription().hashCode() : 0);
    }

    @Override
    public void i6(float f, float f2, int i, int i2, Object obj) {
        notifyVisibilityChanged(f, f2, i, i2, (ShimmerLoadingModel.ShimmerLoadingHolder) obj);
    }

    @Override
    public void j6(int i, Object obj) {
        notifyVisibilityStateChanged(i, (ShimmerLoadingModel.ShimmerLoadingHolder) obj);
    }

    /**
     * Here o6 routes to notifyModelBound.
     */
    @Override
    public void o6(Object obj) {
        notifyModelBound((ShimmerLoadingModel.ShimmerLoadingHolder) obj);
    }

    @Override
    public void p5(com.airbnb.epoxy.c0_2 epoxyViewHolder, Object obj, int i) {
        bindModelChanged(epoxyViewHolder, (ShimmerLoadingModel.ShimmerLoadingHolder) obj, i);
    }

    @Override
    public String toString() {
        return "LoaderGridLayoutModel_{accessibilityContentDescription=" + getAccessibilityContentDescription() + "}" + super.toString();
    }

    @Override
    public void x6(float f, float f2, int i, int i2, com.airbnb.epoxy.s_2 epoxyHolder) {
        notifyVisibilityChanged(f, f2, i, i2, (ShimmerLoadingModel.ShimmerLoadingHolder) epoxyHolder);
    }

    @Override
    public void y6(int i, com.airbnb.epoxy.s_2 epoxyHolder) {
        notifyVisibilityStateChanged(i, (ShimmerLoadingModel.ShimmerLoadingHolder) epoxyHolder);
    }
}
