/*
 * Configures one Epoxy list row built on SummaryMessageItem: a message string, an optional message
 * resource id, an optional max length, an editable flag and a text change callback. Each builder
 * setter first calls onMutation, then stores its value and returns this so calls can be chained.
 * addTo registers the model for Epoxy's debug validation, and the pre- and post-bind hooks later
 * compare the model's hashCode against the value recorded then, so equals and hashCode must cover
 * every configurable field. Callbacks that arrive with an Object or EpoxyHolder are cast to
 * SummaryMessageHolder and forwarded to typed versions, which tell any registered listener before
 * the base class runs.
 */
package app.paymentflow;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import strings.StringLookup;

public class MessagePaymentFlowItemModel extends SummaryMessageItem implements GeneratedModel, MessagePaymentFlowItemModelBuilder {
    /**
     * Optional callbacks for unbind and visibility events; null means none. In equals and hashCode
     * only whether each one is set counts, never which object it is.
     */
    private OnModelUnboundListener onModelUnboundListener;
    private OnModelVisibilityStateChangedListener onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener onVisibilityChangedListener;

    /**
     * Adds the model through the base first, then registers it for debug validation so a change
     * made after this point is caught when the row is bound.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Base cleanup runs before the listener, so the listener sees a holder that has already been
     * unbound.
     */
    @Override
    public void unbind(SummaryMessageHolder holder) {
        super.unbind(holder);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, holder);
        }
    }

    /**
     * Returns a new, empty holder; the parent view is not used.
     */
    @Override
    protected SummaryMessageHolder createNewHolder(ViewParent parent) {
        return new SummaryMessageHolder();
    }

    /**
     * Fails when the current hashCode differs from the one recorded at add time. The message text
     * comes from StringLookup.
     */
    public void raiseBindError(SummaryMessageHolder holder, int prevBoundPosition) {
        validateStateHasNotChangedSinceAdded(StringLookup.a(8071), prevBoundPosition);
    }

    /**
     * The pre-bind check is the same hash comparison, with a fixed message; the holder argument is
     * passed along but the check does not read it.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object previouslyBoundModel, int prevBoundPosition) {
        raiseChangedBindError(holder, (SummaryMessageHolder) previouslyBoundModel, prevBoundPosition);
    }

    @Override
    public void handlePostBind(Object previouslyBoundModel, int prevBoundPosition) {
        raiseBindError((SummaryMessageHolder) previouslyBoundModel, prevBoundPosition);
    }

    public void raiseChangedBindError(EpoxyViewHolder holder, SummaryMessageHolder previouslyBoundModel, int prevBoundPosition) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", prevBoundPosition);
    }

    /**
     * Calls Epoxy's id and narrows the return type, so a chain that starts with id keeps access to
     * this class's setters.
     */
    @Override
    public MessagePaymentFlowItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MessagePaymentFlowItemModel description(CharSequence description) {
        super.id(description);
        return this;
    }

    /**
     * The editable flag is kept in the inherited hintEnabled field, which is the field equals,
     * hashCode and toString read.
     */
    @Override
    public MessagePaymentFlowItemModel editable(boolean isEditable) {
        onMutation();
        this.hintEnabled = isEditable;
        return this;
    }

    @Override
    public MessagePaymentFlowItemModel summaryMessage(String summaryMessage) {
        onMutation();
        // Stored through the base setter. equals, hashCode and toString read it back through
        // getSummaryMessage.
        super.setSummaryMessage(summaryMessage);
        return this;
    }

    /**
     * Null is accepted and stored; equals treats two null lengths as a match.
     */
    @Override
    public MessagePaymentFlowItemModel maxLength(Integer maxLength) {
        onMutation();
        super.setMaxLength(maxLength);
        return this;
    }

    /**
     * Only whether a callback is set takes part in equals and hashCode. Replacing one non-null
     * callback with another therefore leaves the model equal and its hash unchanged, and the
     * bind-time check does not fail.
     */
    @Override
    public MessagePaymentFlowItemModel onMessageChange(Function1<? super String, Unit> onMessageChangeListener) {
        onMutation();
        this.onMessageChangeListener = onMessageChangeListener;
        return this;
    }

    /**
     * Any registered listener is told about the new state before the base class handles it.
     */
    public void onVisibilityStateChanged(int visibilityState, SummaryMessageHolder holder) {
        if (onVisibilityStateChangedListener != null) {
            onVisibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    /**
     * Epoxy calls this untyped overload. A holder that is not a SummaryMessageHolder throws
     * ClassCastException at the cast.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, Object holder) {
        onVisibilityStateChanged(visibilityState, (SummaryMessageHolder) holder);
    }

    @Override
    public void unbind(Object holder) {
        unbind((SummaryMessageHolder) holder);
    }

    /**
     * Same order as the state callback: the listener first, then the base class, with the four
     * visibility figures passed through unchanged.
     */
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, SummaryMessageHolder holder) {
        if (onVisibilityChangedListener != null) {
            onVisibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, Object holder) {
        onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, (SummaryMessageHolder) holder);
    }

    @Override
    public MessagePaymentFlowItemModel messageRes(Integer messageRes) {
        onMutation();
        // The resource id given here is stored as the message resource. Null clears it.
        super.setMessageRes(messageRes);
        return this;
    }

    /**
     * Checks the type, then the base state, then listener presence, then each value field. The
     * null-safe comparisons make two nulls match. For example, two models built separately with
     * the message "hi", no listeners and all other fields equal compare as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MessagePaymentFlowItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MessagePaymentFlowItemModel that = (MessagePaymentFlowItemModel) o;
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        if (getSummaryMessage() != null ? !getSummaryMessage().equals(that.getSummaryMessage()) : that.getSummaryMessage() != null) {
            return false;
        }
        if (getMessageRes() != null ? !getMessageRes().equals(that.getMessageRes()) : that.getMessageRes() != null) {
            return false;
        }
        if (getMaxLength() != null ? !getMaxLength().equals(that.getMaxLength()) : that.getMaxLength() != null) {
            return false;
        }
        if ((onMessageChangeListener == null) != (that.onMessageChangeListener == null)) {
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
     * Folds the fields into the base hash with the usual multiply-by-31 step, in the same order as
     * equals; each listener adds 1 when set and 0 when not. Example: a base hash of 7 becomes 217
     * after the constant step, then 6727, plus 1 if the unbound listener is set.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (getSummaryMessage() != null ? getSummaryMessage().hashCode() : 0);
        result = 31 * result + (getMessageRes() != null ? getMessageRes().hashCode() : 0);
        result = 31 * result + (getMaxLength() != null ? getMaxLength().hashCode() : 0);
        result = 31 * result + (onMessageChangeListener != null ? 1 : 0);
        result = 31 * result + (hintEnabled ? 1 : 0);
        result = 31 * result + (getContentDescription() != null ? getContentDescription().hashCode() : 0);
        result = 31 * result + (getHint() != null ? getHint().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the value fields and then appends the base class's text.
        return "MessagePaymentFlowItemModel_{" +
                "message=" + getSummaryMessage() +
                ", validationError=" + getMessageRes() +
                ", messageMaxLength=" + getMaxLength() +
                ", isEditable=" + hintEnabled +
                ", accessibilityText=" + getContentDescription() +
                ", accessibilityActionHint=" + getHint() +
                "}" + super.toString();
    }

    /**
     * Overload for EpoxyHolder; it casts the holder and forwards to the typed version in the same
     * way as the Object overload.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, EpoxyHolder holder) {
        onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, (SummaryMessageHolder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EpoxyHolder holder) {
        onVisibilityStateChanged(visibilityState, (SummaryMessageHolder) holder);
    }
}
