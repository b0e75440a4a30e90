/*
 * Holds the chained configuration and Epoxy change checks for a notification switch row; binding
 * is done by NotificationPaymentFlowModelBase. Setters call onMutation, store a value in the base
 * and return this. addTo records the model for debug validation, and the bind hooks then fail if
 * hashCode has changed since, so equals and hashCode include every configurable field. Callbacks
 * given an Object or EpoxyHolder cast it to NotificationPaymentFlowHolder and forward to typed
 * overloads, which notify a registered listener before calling the base.
 */
package app.paymentflow;

import android.view.ViewParent;
import android.widget.CompoundButton;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import strings.StringLookup;

public class NotificationPaymentFlowItemModel extends NotificationPaymentFlowModelBase implements GeneratedModel, NotificationPaymentFlowModelBuilder {
    /**
     * Optional unbind and visibility callbacks. equals and hashCode look only at whether each one
     * is set.
     */
    private OnModelUnboundListener onModelUnboundListener;
    private OnModelVisibilityStateChangedListener onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener onVisibilityChangedListener;

    /**
     * The base add happens first, then registration for the debug check, so a setter called
     * afterwards is caught at bind time.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * The base unbind clears the row's click and checked-change listeners before the unbound
     * listener, if any, is called.
     */
    @Override
    public void unbind(NotificationPaymentFlowHolder holder) {
        super.unbind(holder);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, holder);
        }
    }

    /**
     * Returns an empty holder; bindView fills in its binding later.
     */
    @Override
    protected NotificationPaymentFlowHolder createNewHolder(ViewParent parent) {
        return new NotificationPaymentFlowHolder();
    }

    /**
     * Fails when hashCode no longer matches the value recorded at add time. The message comes from
     * StringLookup.
     */
    public void raiseBindError(NotificationPaymentFlowHolder holder, int prevBoundPosition) {
        validateStateHasNotChangedSinceAdded(StringLookup.a(8945), prevBoundPosition);
    }

    /**
     * Runs the same check before binding, with a fixed message.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object previouslyBoundModel, int prevBoundPosition) {
        raiseChangedBindError(holder, (NotificationPaymentFlowHolder) previouslyBoundModel, prevBoundPosition);
    }

    @Override
    public void handlePostBind(Object previouslyBoundModel, int prevBoundPosition) {
        raiseBindError((NotificationPaymentFlowHolder) previouslyBoundModel, prevBoundPosition);
    }

    public void raiseChangedBindError(EpoxyViewHolder holder, NotificationPaymentFlowHolder previouslyBoundModel, int prevBoundPosition) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", prevBoundPosition);
    }

    /**
     * Narrows Epoxy's id return type so chaining continues on this class.
     */
    @Override
    public NotificationPaymentFlowItemModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Stored as the base content description, which equals and hashCode compare.
     */
    @Override
    public NotificationPaymentFlowItemModel accessibilityText(String accessibilityText) {
        onMutation();
        super.setContentDescription(accessibilityText);
        return this;
    }

    /**
     * Kept in hintEnabled, which chooses between the enabled switch row and the disabled, greyed
     * one in bindHolder.
     */
    @Override
    public NotificationPaymentFlowItemModel setEditable(boolean isEditable) {
        onMutation();
        this.hintEnabled = isEditable;
        return this;
    }

    /**
     * An editable row needs this listener, because bindHolder reads it through
     * getOnCheckedChangeListener, which throws when it is null. Only its presence counts in equals
     * and hashCode.
     */
    @Override
    public NotificationPaymentFlowItemModel setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        onMutation();
        this.onCheckedChangeListener = onCheckedChangeListener;
        return this;
    }

    /**
     * The listener, if set, is told about the new state before the base class is.
     */
    public void onVisibilityStateChanged(int visibilityState, NotificationPaymentFlowHolder holder) {
        if (onVisibilityStateChangedListener != null) {
            onVisibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    /**
     * Epoxy's untyped entry point; any holder of another type throws ClassCastException at the
     * cast.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, Object holder) {
        onVisibilityStateChanged(visibilityState, (NotificationPaymentFlowHolder) holder);
    }

    @Override
    public void unbind(Object holder) {
        unbind((NotificationPaymentFlowHolder) holder);
    }

    /**
     * Calls the listener first and then the base class, passing the visibility figures on
     * unchanged.
     */
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, NotificationPaymentFlowHolder holder) {
        if (onVisibilityChangedListener != null) {
            onVisibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, Object holder) {
        onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, (NotificationPaymentFlowHolder) holder);
    }

    /**
     * The initial switch state that bindHolder applies to the toggle.
     */
    @Override
    public NotificationPaymentFlowItemModel shouldNotify(boolean shouldNotify) {
        onMutation();
        super.setShouldNotify(shouldNotify);
        return this;
    }

    /**
     * shouldNotify and hintEnabled are compared as primitives, and the String fields with
     * null-safe equals. The checked-change listener counts only by whether it is set.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NotificationPaymentFlowItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        NotificationPaymentFlowItemModel that = (NotificationPaymentFlowItemModel) o;
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        if (getShouldNotify() != that.getShouldNotify()) {
            return false;
        }
        if ((onCheckedChangeListener == null) != (that.onCheckedChangeListener == null)) {
            return false;
        }
        if (hintEnabled != that.hintEnabled) {
            return false;
        }
        if (getContentDescription() != null ? !getContentDescription().equals(that.getContentDescription()) : that.getContentDescription() != null) {
            return false;
        }
        if (getHint() != null ? !getHint().equals(that.getHint()) : that.getHint() != null) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same field order as equals. Booleans add 1 or 0, so with a running hash of 0,
     * shouldNotify true gives 1 at that step.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (getShouldNotify() ? 1 : 0);
        result = 31 * result + (onCheckedChangeListener != null ? 1 : 0);
        result = 31 * result + (hintEnabled ? 1 : 0);
        result = 31 * result + (getContentDescription() != null ? getContentDescription().hashCode() : 0);
        result = 31 * result + (getHint() != null ? getHint().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NotificationPaymentFlowItemModel_{" +
                "shouldNotify=" + getShouldNotify() +
                ", onCheckedChangeListener=" + onCheckedChangeListener +
                ", isEditable=" + hintEnabled +
                ", accessibilityText=" + getContentDescription() +
                ", accessibilityActionHint=" + getHint() +
                "}" + super.toString();
    }

    /**
     * EpoxyHolder overload; it casts the holder and forwards like the Object version.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, EpoxyHolder holder) {
        onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, (NotificationPaymentFlowHolder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EpoxyHolder holder) {
        onVisibilityStateChanged(visibilityState, (NotificationPaymentFlowHolder) holder);
    }
}
