/*
 * Holds the chained configuration and Epoxy change checks for a note-to-self row; the binding work
 * itself lives in NoteToSelfPaymentFlowModelBase. Each setter runs onMutation, writes its value
 * through to a base class field or setter and returns this. addTo records the model for debug
 * validation, and the pre- and post-bind hooks fail if hashCode no longer matches that record,
 * which is why equals and hashCode cover every configurable field. Untyped holder callbacks are
 * cast to NoteToSelfPaymentFlowHolder and forwarded to typed versions, which notify any registered
 * listener before the base runs.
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

public class NoteToSelfPaymentFlowItemModel extends NoteToSelfPaymentFlowModelBase implements GeneratedModel, NoteToSelfPaymentFlowModelBuilder {
    /**
     * Optional unbind and visibility callbacks. Only whether each one is null affects equals and
     * hashCode.
     */
    private OnModelUnboundListener onModelUnboundListener;
    private OnModelVisibilityStateChangedListener onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener onVisibilityChangedListener;

    /**
     * The model goes through the base add first and is then registered for the debug check, so
     * later setter calls can be caught at bind time.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * The base unbind detaches the note text watcher first; only after that does the unbound
     * listener, if any, get the holder.
     */
    @Override
    public void unbind(NoteToSelfPaymentFlowHolder holder) {
        super.unbind(holder);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, holder);
        }
    }

    /**
     * bindHolder treats this value as an integer resource id and resolves it with
     * getResources().getInteger, so it is not the count itself. An id that does not exist makes
     * that lookup throw when an editable row is bound.
     */
    @Override
    public NoteToSelfPaymentFlowItemModel counterMaxLength(int counterMaxLength) {
        onMutation();
        super.setCounterMaxLength(counterMaxLength);
        return this;
    }

    /**
     * Returns an empty holder; its binding is filled in later by bindView.
     */
    @Override
    protected NoteToSelfPaymentFlowHolder createNewHolder(ViewParent parent) {
        return new NoteToSelfPaymentFlowHolder();
    }

    /**
     * Compares the current hashCode with the one recorded when the model was added and fails on a
     * difference. The message comes from StringLookup.
     */
    public void raiseBindError(NoteToSelfPaymentFlowHolder holder, int prevBoundPosition) {
        validateStateHasNotChangedSinceAdded(StringLookup.a(8036), prevBoundPosition);
    }

    /**
     * Runs the changed-since-added check before binding, with a fixed message.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object previouslyBoundModel, int prevBoundPosition) {
        raiseChangedBindError(holder, (NoteToSelfPaymentFlowHolder) previouslyBoundModel, prevBoundPosition);
    }

    @Override
    public void handlePostBind(Object previouslyBoundModel, int prevBoundPosition) {
        raiseBindError((NoteToSelfPaymentFlowHolder) previouslyBoundModel, prevBoundPosition);
    }

    public void raiseChangedBindError(EpoxyViewHolder holder, NoteToSelfPaymentFlowHolder previouslyBoundModel, int prevBoundPosition) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", prevBoundPosition);
    }

    /**
     * Narrows the return type of Epoxy's id so a chain that starts with id stays on this class.
     */
    @Override
    public NoteToSelfPaymentFlowItemModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Stored as the base content description, which equals, hashCode and toString read back.
     */
    @Override
    public NoteToSelfPaymentFlowItemModel accessibilityText(String accessibilityText) {
        onMutation();
        super.setContentDescription(accessibilityText);
        return this;
    }

    /**
     * Sets the branch bindHolder takes: an editable row gets a counter and a text watcher, while
     * any other row is disabled and greyed.
     */
    @Override
    public NoteToSelfPaymentFlowItemModel setEditable(boolean isEditable) {
        onMutation();
        this.hintEnabled = isEditable;
        return this;
    }

    @Override
    public NoteToSelfPaymentFlowItemModel noteToSelf(String noteToSelf) {
        onMutation();
        super.setNoteToSelf(noteToSelf);
        return this;
    }

    /**
     * An editable row needs this callback before any text arrives, because the watcher reads it
     * through getOnNoteChangeListener, which throws when it is null. In equals only its presence
     * counts.
     */
    @Override
    public NoteToSelfPaymentFlowItemModel setOnNoteChangeListener(Function1<? super String, Unit> onNoteChangeListener) {
        onMutation();
        this.onNoteChangeListener = onNoteChangeListener;
        return this;
    }

    /**
     * The listener, if set, hears the new visibility state before the base class handles it.
     */
    public void onVisibilityStateChanged(int visibilityState, NoteToSelfPaymentFlowHolder holder) {
        if (onVisibilityStateChangedListener != null) {
            onVisibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    /**
     * Entry point for Epoxy; a holder of any other type throws ClassCastException at the cast.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, Object holder) {
        onVisibilityStateChanged(visibilityState, (NoteToSelfPaymentFlowHolder) holder);
    }

    @Override
    public void unbind(Object holder) {
        unbind((NoteToSelfPaymentFlowHolder) holder);
    }

    /**
     * The listener is called first and then the base class, with the visibility figures passed on
     * unchanged.
     */
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, NoteToSelfPaymentFlowHolder holder) {
        if (onVisibilityChangedListener != null) {
            onVisibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, Object holder) {
        onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, (NoteToSelfPaymentFlowHolder) holder);
    }

    /**
     * A string resource id that bindHolder shows under the field; null makes the error view
     * hidden.
     */
    @Override
    public NoteToSelfPaymentFlowItemModel validationError(Integer validationError) {
        onMutation();
        super.setValidationError(validationError);
        return this;
    }

    /**
     * counterMaxLength is a primitive and is compared with !=, while the String and Integer fields
     * use null-safe equals so that two nulls match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NoteToSelfPaymentFlowItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        NoteToSelfPaymentFlowItemModel that = (NoteToSelfPaymentFlowItemModel) o;
        if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        if (getNoteToSelf() != null ? !getNoteToSelf().equals(that.getNoteToSelf()) : that.getNoteToSelf() != null) {
            return false;
        }
        if (getValidationError() != null ? !getValidationError().equals(that.getValidationError()) : that.getValidationError() != null) {
            return false;
        }
        if (getCounterMaxLength() != that.getCounterMaxLength()) {
            return false;
        }
        if ((onNoteChangeListener == null) != (that.onNoteChangeListener == null)) {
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
     * Follows the same field order as equals. The int counter is added directly, so on a running
     * hash of 0 a counter value of 5 gives 5 at that step. Each listener adds 1 or 0 depending on
     * whether it is set.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (getNoteToSelf() != null ? getNoteToSelf().hashCode() : 0);
        result = 31 * result + (getValidationError() != null ? getValidationError().hashCode() : 0);
        result = 31 * result + getCounterMaxLength();
        result = 31 * result + (onNoteChangeListener != null ? 1 : 0);
        result = 31 * result + (hintEnabled ? 1 : 0);
        result = 31 * result + (getContentDescription() != null ? getContentDescription().hashCode() : 0);
        result = 31 * result + (getHint() != null ? getHint().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists the value fields and then appends the base class's text.
        return "NoteToSelfPaymentFlowItemModel_{" +
                "noteToSelf=" + getNoteToSelf() +
                ", validationError=" + getValidationError() +
                ", counterMaxLength=" + getCounterMaxLength() +
                ", isEditable=" + hintEnabled +
                ", accessibilityText=" + getContentDescription() +
                ", accessibilityActionHint=" + getHint() +
                "}" + super.toString();
    }

    /**
     * Overload for EpoxyHolder that casts the holder and forwards it, like the Object version.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, EpoxyHolder holder) {
        onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, (NoteToSelfPaymentFlowHolder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EpoxyHolder holder) {
        onVisibilityStateChanged(visibilityState, (NoteToSelfPaymentFlowHolder) holder);
    }
}
