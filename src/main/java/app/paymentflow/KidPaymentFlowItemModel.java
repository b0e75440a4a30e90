/*
 * Describes one text input row in an Epoxy list. The builder setters store the entered text, a
 * hint resource, a maximum length, a helper text resource, an editable flag and a change callback
 * on the InputItem state. Epoxy calls handlePreBind and handlePostBind around each bind, and both
 * only check that the model has not changed since it was added. Each visibility callback goes
 * through a dispatch method that notifies an optional listener and then the parent. equals and
 * hashCode compare stored values, but for each callback they check only whether it is set.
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

import kotlin.jvm.functions.Function1;

import strings.StringLookup;

/**
 * Epoxy model for a text input row. Setters return this for chaining, and every setter except
 * description and id calls onMutation() before changing state.
 */
public class KidPaymentFlowItemModel extends InputItem implements GeneratedModel, KidModelBuilder {
    /**
     * These are optional Epoxy callbacks. When a field is null, its notification is skipped.
     * equals and hashCode count only whether each one is set, not which object it is.
     */
    private OnModelUnboundListener onModelUnboundListener;
    private OnModelVisibilityStateChangedListener onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener onModelVisibilityChangedListener;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // After the parent adds the model, this registers it with Epoxy's debug validation.
        // validateStateHasNotChangedSinceAdded later relies on that registration to detect changes
        // made after adding.
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(InputItem.InputItemHolder holder) {
        super.unbind(holder);
        // The listener is read into a local once, so the null check and the call use the same
        // reference.
        OnModelUnboundListener listener = this.onModelUnboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    @Override
    public KidPaymentFlowItemModel charCounter(Integer charCounter) {
        onMutation();
        // The character counter value is stored as the max length, which equals, hashCode and
        // toString read back through getMaxLength.
        super.setMaxLengthValue(charCounter);
        return this;
    }

    @Override
    protected InputItem.InputItemHolder createNewHolder(ViewParent parent) {
        return new InputItem.InputItemHolder();
    }

    /**
     * The holder is not used. Only a looked-up message and the position are passed to validateStateHasNotChangedSinceAdded.
     */
    public void bindKidInput(InputItem.InputItemHolder holder, int position) {
        validateStateHasNotChangedSinceAdded(StringLookup.get(8175), position);
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        // Epoxy calls this after binding. The cast throws ClassCastException if Epoxy passes a
        // holder of another type.
        bindKidInput((InputItem.InputItemHolder) holder, position);
    }

    /**
     * Neither holder is used. Only the fixed message and the position reach validateStateHasNotChangedSinceAdded.
     */
    public void handleModelChanged(EpoxyViewHolder epoxyHolder, InputItem.InputItemHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public KidPaymentFlowItemModel hint(int hint) {
        onMutation();
        // The hint is stored as an int resource id, which equals compares with != and hashCode
        // adds directly.
        super.setHintResValue(hint);
        return this;
    }

    @Override
    public KidPaymentFlowItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public KidPaymentFlowItemModel description(CharSequence charSequence) {
        // The sequence goes to id(CharSequence), so it sets the model id rather than any content
        // description.
        super.id(charSequence);
        return this;
    }

    @Override
    public KidPaymentFlowItemModel input(String input) {
        onMutation();
        super.setTextValue(input);
        return this;
    }

    @Override
    public KidPaymentFlowItemModel editable(boolean editable) {
        onMutation();
        // The editable flag is kept in hintEnabled. equals and hashCode compare it, and toString
        // prints it as isEditable.
        hintEnabled = editable;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof also accepts subclasses, so the super.equals call below decides whether the
        // parent's fields match.
        if (!(o instanceof KidPaymentFlowItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        KidPaymentFlowItemModel that = (KidPaymentFlowItemModel) o;
        // Listeners are compared only by presence, so two models holding different non-null
        // listeners still pass this check.
        if ((onModelUnboundListener == null ? 1 : 0) != (that.onModelUnboundListener == null ? 1 : 0)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener == null ? 1 : 0)
                != (that.onModelVisibilityStateChangedListener == null ? 1 : 0)) {
            return false;
        }
        if ((onModelVisibilityChangedListener == null ? 1 : 0)
                != (that.onModelVisibilityChangedListener == null ? 1 : 0)) {
            return false;
        }
        // This comparison is null-safe: two nulls count as equal, a single null counts as
        // different, and otherwise equals decides.
        if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) {
            return false;
        }
        if (getHintRes() != that.getHintRes()) {
            return false;
        }
        if (getMaxLength() != null ? !getMaxLength().equals(that.getMaxLength()) : that.getMaxLength() != null) {
            return false;
        }
        if (getHelperTextRes() != null ? !getHelperTextRes().equals(that.getHelperTextRes())
                : that.getHelperTextRes() != null) {
            return false;
        }
        // Like the Epoxy listeners, the input callback matters only by whether it is set.
        if ((onInputChangeListener == null ? 1 : 0) != (that.onInputChangeListener == null ? 1 : 0)) {
            return false;
        }
        if (hintEnabled != that.hintEnabled) {
            return false;
        }
        if (getContentDescription() != null ? !getContentDescription().equals(that.getContentDescription())
                : that.getContentDescription() != null) {
            return false;
        }
        if (getHint() != null ? !getHint().equals(that.getHint()) : that.getHint() != null) {
            return false;
        }
        return true;
    }

    @Override
    public KidPaymentFlowItemModel onInputChange(Function1 listener) {
        onMutation();
        // Replacing the callback counts as a mutation, even though equals only notices a switch
        // between null and non-null.
        this.onInputChangeListener = listener;
        return this;
    }

    public void dispatchVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
            int visibleWidth, InputItem.InputItemHolder holder) {
        OnModelVisibilityChangedListener listener = this.onModelVisibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight,
                    visibleWidth);
        }
        // This must stay super.onVisibilityChanged, because this class's own onVisibilityChanged routes back here and an unqualified
        // call would recurse without end.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    public void dispatchVisibilityStateChanged(int visibilityState, InputItem.InputItemHolder holder) {
        OnModelVisibilityStateChangedListener listener = this.onModelVisibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        // This must stay super.onVisibilityStateChanged for the same reason: the override below calls
        // dispatchVisibilityStateChanged.
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public int hashCode() {
        // This combines the same fields as equals, in the same order, multiplying by 31 at each
        // step in int arithmetic that may overflow. A set listener adds 1. For example, two models
        // that differ only in hintEnabled hash 961 (31 times 31) apart, because two more fields
        // follow it.
        return (((((((((((super.hashCode() * 31 + 0) * 31 + (onModelUnboundListener != null ? 1 : 0)) * 31
                + (onModelVisibilityStateChangedListener != null ? 1 : 0)) * 31
                + (onModelVisibilityChangedListener != null ? 1 : 0)) * 31
                + (getText() != null ? getText().hashCode() : 0)) * 31 + getHintRes()) * 31
                + (getMaxLength() != null ? getMaxLength().hashCode() : 0)) * 31
                + (getHelperTextRes() != null ? getHelperTextRes().hashCode() : 0)) * 31
                + (onInputChangeListener == null ? 0 : 1)) * 31 + (hintEnabled ? 1 : 0)) * 31
                + (getContentDescription() != null ? getContentDescription().hashCode() : 0)) * 31
                + (getHint() != null ? getHint().hashCode() : 0);
    }

    @Override
    public KidPaymentFlowItemModel validationError(Integer validationError) {
        onMutation();
        // The validation error resource id is stored as the helper text resource.
        super.setHelperTextResValue(validationError);
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyHolder, Object holder, int position) {
        // Epoxy calls this before binding. It casts the holder and runs the same unchanged-state
        // check as the post-bind hook, but with a fixed message.
        handleModelChanged(epoxyHolder, (InputItem.InputItemHolder) holder, position);
    }

    @Override
    public String toString() {
        // Values are labelled by their setter names, for example isEditable for hintEnabled, and
        // the parent's string is appended.
        return "KidPaymentFlowItemModel_{input=" + getText() + ", hint=" + getHintRes() + ", charCounter="
                + getMaxLength() + ", validationError=" + getHelperTextRes() + ", isEditable=" + hintEnabled
                + ", accessibilityText=" + getContentDescription() + ", accessibilityActionHint=" + getHint() + "}"
                + super.toString();
    }

    /**
     * Overrides the parent's onVisibilityChanged so every visibility change passes the listener first.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
            InputItem.InputItemHolder holder) {
        dispatchVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, InputItem.InputItemHolder holder) {
        // The call goes through dispatchVisibilityStateChanged, so the optional listener sees the
        // new state before the parent does.
        dispatchVisibilityStateChanged(visibilityState, holder);
    }
}
