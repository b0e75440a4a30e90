/*
 * Concrete shimmer model that has no data of its own beyond three optional Epoxy listeners. The
 * controller adds it through addTo, and Epoxy validates it before and after binding. The untyped
 * visibility and unbind entries cast the holder to ShimmerHolder and forward to typed hooks. Those
 * hooks tell any set listener and call the superclass, with unbind notifying only after the
 * superclass has run.
 */
package account;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import strings.StringLookup;

public class AccountShimmerModel
        extends AccountShimmerBaseModel
        implements GeneratedModel,
        AccountShimmerModelBuilder {
    /**
     * Optional listeners. Each is null-checked before use, and equals and hashCode count only
     * whether each one is set.
     */
    private OnModelUnboundListener
            onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener
            onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener
            onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    protected ShimmerHolder createNewHolder(ViewParent parent) {
        // Returns an empty holder. Its ShimmerLayout is set only once Epoxy calls bindView on it.
        return new ShimmerHolder();
    }

    public void validatePostBindState(
            ShimmerHolder holder, int position) {
        // Called from handlePostBind. The error text comes from StringLookup.
        this.validateStateHasNotChangedSinceAdded(StringLookup.get(6914),
                position);
    }

    public void validateBindState(EpoxyViewHolder epoxyHolder,
                                  ShimmerHolder object, int position) {
        // Called from handlePreBind, so a model changed after being added fails before the view is
        // bound.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added"
                + " to the controller and being bound.", position);
    }

    @Override
    public AccountShimmerModel id(long id) {
        // No onMutation() call here. The id goes to super.id, and this instance is returned for
        // chaining.
        super.id(id);
        return this;
    }

    @Override
    public AccountShimmerModel setId(CharSequence key) {
        // A CharSequence key replaces a numeric id through super.id(key). This is the one method
        // AccountShimmerModelBuilder declares.
        super.id(key);
        return this;
    }

    /**
     * The listener is told first, then the superclass onVisibilityStateChanged runs.
     */
    public void onVisibilityStateChanged(int visibilityState,
                                         ShimmerHolder holder) {
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel
                != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this,
                    holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    /**
     * The listener is told first, then the superclass onVisibilityChanged runs.
     */
    public void onVisibilityChanged(float percentVisibleHeight,
                                    float percentVisibleWidth,
                                    int visibleHeight,
                                    int visibleWidth,
                                    ShimmerHolder holder) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this,
                    holder, percentVisibleHeight, percentVisibleWidth,
                    visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth,
                visibleHeight, visibleWidth, holder);
    }

    /**
     * The superclass addTo runs before addWithDebugValidation, with the same controller.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * The superclass unbind runs before the unbound listener is notified.
     */
    public void unbindAndNotify(ShimmerHolder holder) {
        // super.unbind resolves to the base class unbind(ShimmerHolder), which starts the shimmer
        // before the listener sees the holder.
        super.unbind(holder);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public void handlePostBind(Object object, int position) {
        // A holder that is not a ShimmerHolder throws ClassCastException before validation.
        validatePostBindState((ShimmerHolder) object, position);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Rejects null and any other model class before the cast.
        if (!(o instanceof AccountShimmerModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AccountShimmerModel that = (AccountShimmerModel) o;
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // No data fields exist here, so two models with the same superclass state and the same
        // listener presence are equal.
        return true;
    }

    @Override
    public int hashCode() {
        // With no listeners set, each of the four steps multiplies by 31 and adds 0, so a
        // superclass hash of 1 becomes 923521.
        int result = super.hashCode();
        // empty slot, always 0
        result = 31 * result + 0;
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        return result;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight,
                   float percentVisibleWidth, int visibleHeight,
                   int visibleWidth, Object object) {
        // Untyped entry point. The cast fails with ClassCastException for any other holder type.
        onVisibilityChanged(percentVisibleHeight, percentVisibleWidth,
                visibleHeight, visibleWidth, (ShimmerHolder) object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object object) {
        // Forwards to the typed hook, which notifies the listener before the superclass runs.
        onVisibilityStateChanged(visibilityState, (ShimmerHolder) object);
    }

    @Override
    public void unbind(Object object) {
        // Routes every unbind through unbindAndNotify, so the listener is told after the
        // superclass unbind.
        unbindAndNotify((ShimmerHolder) object);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyHolder, Object object,
                              int position) {
        // Casts and validates before binding. epoxyHolder is passed along as received.
        validateBindState(epoxyHolder, (ShimmerHolder) object, position);
    }

    @Override
    public String toString() {
        // Prints an empty field list, then the superclass text.
        return "AccountShimmerModel_{}" + super.toString();
    }

    /**
     * Routes into the typed hook. The super.onVisibilityChanged call made there goes to the superclass, which
     * avoids recursion.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight,
                   float percentVisibleWidth, int visibleHeight,
                   int visibleWidth, EpoxyHolder holder) {
        onVisibilityChanged(percentVisibleHeight, percentVisibleWidth,
                visibleHeight, visibleWidth, (ShimmerHolder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EpoxyHolder holder) {
        // EpoxyHolder overload with the same routing as the Object one above.
        onVisibilityStateChanged(visibilityState, (ShimmerHolder) holder);
    }
}
