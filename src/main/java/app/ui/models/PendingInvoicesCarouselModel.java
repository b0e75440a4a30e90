/*
 * Wraps ControllerModel so a nested EpoxyController can sit in a list, and adds Epoxy's change
 * checks and listener hooks. setController calls onMutation before storing the controller, and
 * addTo records the model for the bind-time checks that handlePreBind and handlePostBind run.
 * Untyped visibility and unbind callbacks cast to ControllerHolder and reach typed overloads,
 * which notify the optional listeners and the parent. equals and hashCode see only whether a
 * controller and each listener are set, so replacing one controller with another does not make two
 * models differ.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import strings.StringLookup;

public class PendingInvoicesCarouselModel extends ControllerModel implements GeneratedModel, ControllerBuilder {
    /**
     * Notified from onUnbind after the parent has unbound the holder.
     */
    private OnModelUnboundListener boundListener;
    /**
     * Holds the visibility-state listener that onVisibilityStateChanged notifies.
     */
    private OnModelVisibilityStateChangedListener visibilityChangedListener;
    /**
     * Holds the visibility listener that onVisibilityChanged notifies.
     */
    private OnModelVisibilityChangedListener visibilityStateChangedListener;

    @Override
    protected ControllerModel.ControllerHolder createNewHolder(ViewParent parent) {
        return new ControllerModel.ControllerHolder();
    }

    public void bindHolder(ControllerModel.ControllerHolder controllerHolder, int i) {
        // Runs after binding and fails with the looked-up message if the state recorded at addTo
        // has changed.
        validateStateHasNotChangedSinceAdded(StringLookup.get(4538), i);
    }

    public void checkBindChange(EpoxyViewHolder epoxyViewHolder, ControllerModel.ControllerHolder controllerHolder, int i) {
        // Runs before binding with the same check.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The parent adds the model first, then addWithDebugValidation records the state the bind
        // checks use.
        addWithDebugValidation(controller);
    }

    public void onVisibilityChanged(float f, float percentVisibleX, int i, int i2, ControllerModel.ControllerHolder controllerHolder) {
        OnModelVisibilityChangedListener visibilityStateChangedListener = this.visibilityStateChangedListener;
        // The listener is notified before the parent's own handling.
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityChanged(this, controllerHolder, f, percentVisibleX, i, i2);
        }
        super.onVisibilityChanged(f, percentVisibleX, i, i2, controllerHolder);
    }

    public void onVisibilityStateChanged(int i, ControllerModel.ControllerHolder controllerHolder) {
        OnModelVisibilityStateChangedListener visibilityChangedListener = this.visibilityChangedListener;
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityStateChanged(this, controllerHolder, i);
        }
        super.onVisibilityStateChanged(i, controllerHolder);
    }

    public void onUnbind(ControllerModel.ControllerHolder controllerHolder) {
        // unbind(Object) reaches here. The parent unbinds first, then the listener is told.
        super.unbind(controllerHolder);
        OnModelUnboundListener listener = this.boundListener;
        if (listener != null) {
            listener.onModelUnbound(this, controllerHolder);
        }
    }

    @Override
    public PendingInvoicesCarouselModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public PendingInvoicesCarouselModel setText(CharSequence title) {
        // The sequence becomes the model id, and no text is set.
        super.id(title);
        return this;
    }

    @Override
    public PendingInvoicesCarouselModel setController(EpoxyController controller) {
        // onMutation guards the change before the parent stores the controller through
        // setController2.
        onMutation();
        super.setController2(controller);
        return this;
    }

    @Override
    public int hashCode() {
        // Five factors of 31 follow super.hashCode(). With no listeners and a controller set, the
        // result is super.hashCode() times 31 to the fifth plus 1, wrapping on overflow.
        return (((((((((super.hashCode() * 31) + 0) * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (getController() != null ? 1 : 0);
    }

    @Override
    public boolean equals(Object obj) {
        // After the parent comparison, each listener and the controller compare by presence only.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PendingInvoicesCarouselModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        PendingInvoicesCarouselModel pendingInvoicesCarouselModel = (PendingInvoicesCarouselModel) obj;
        if ((this.boundListener == null) != (pendingInvoicesCarouselModel.boundListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (pendingInvoicesCarouselModel.visibilityChangedListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (pendingInvoicesCarouselModel.visibilityStateChangedListener == null)) {
            return false;
        }
        return (getController() == null) == (pendingInvoicesCarouselModel.getController() == null);
    }

    @Override
    public String toString() {
        // Prints the controller itself even though equality only checks whether one is set.
        return "PendingInvoicesCarouselModel_{controller=" + getController() + "}" + super.toString();
    }

    @Override
    public void onVisibilityChanged(float percentVisibleY, float f, int i, int i2, Object obj) {
        onVisibilityChanged(percentVisibleY, f, i, i2, (ControllerModel.ControllerHolder) obj);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object obj) {
        onVisibilityStateChanged(visibilityState, (ControllerModel.ControllerHolder) obj);
    }

    @Override
    public void unbind(Object obj) {
        onUnbind((ControllerModel.ControllerHolder) obj);
    }

    @Override
    public void handlePostBind(Object obj, int i) {
        // Post-bind hook that runs the state check in bindHolder.
        bindHolder((ControllerModel.ControllerHolder) obj, i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        // Pre-bind hook that forwards to checkBindChange.
        checkBindChange(epoxyViewHolder, (ControllerModel.ControllerHolder) obj, i);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleY, float f, int i, int i2, EpoxyHolder view) {
        onVisibilityChanged(percentVisibleY, f, i, i2, (ControllerModel.ControllerHolder) view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EpoxyHolder view) {
        onVisibilityStateChanged(visibilityState, (ControllerModel.ControllerHolder) view);
    }
}
