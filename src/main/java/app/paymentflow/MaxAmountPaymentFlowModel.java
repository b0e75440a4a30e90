/*
 * Concrete Epoxy model for the max amount row. The builder setters store the amount, the error
 * text, the editable flag and the amount callback on the parent, which does the actual binding.
 * Epoxy's pre-bind and post-bind hooks only check that the model is unchanged since it was added.
 * Visibility and unbind calls typed with Object or EpoxyHolder are cast to MaxAmountHolder and
 * routed to one typed method each, which notifies an optional listener and the parent. equals and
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

import app.card.epoxy.EpoxyMoney;

import kotlin.jvm.functions.Function1;

import strings.StringLookup;

/**
 * Epoxy model built on MaxAmountPaymentFlowItem. Setters return this, and all except description
 * and id(long) call onMutation() before changing state.
 */
public class MaxAmountPaymentFlowModel extends MaxAmountPaymentFlowItem implements GeneratedModel, MaxAmountModelBuilder {
    /**
     * These are optional Epoxy callbacks. When a field is null, its notification is skipped.
     * equals and hashCode look only at whether each one is set.
     */
    private OnModelUnboundListener onModelUnboundListener;
    private OnModelVisibilityStateChangedListener onModelVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener onModelVisibilityChangedListener;

    @Override
    public void addTo(EpoxyController builder) {
        super.addTo(builder);
        // After the parent adds the model, this registers it with Epoxy's debug validation, which
        // the later unchanged-state checks rely on.
        addWithDebugValidation(builder);
    }

    @Override
    public void unbind(MaxAmountPaymentFlowItem.MaxAmountHolder holder) {
        super.unbind(holder);
        // The listener is read into a local once, so the null check and the call see the same
        // reference, and it is notified only after the parent has detached the field's listeners.
        OnModelUnboundListener listener = this.onModelUnboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    @Override
    public MaxAmountPaymentFlowModel id(long j) {
        super.id(j);
        return this;
    }

    @Override // app.paymentflow.MaxAmountModelBuilder
    public MaxAmountPaymentFlowModel description(CharSequence charSequence) {
        // The sequence goes to id(CharSequence), so it sets the model id rather than any content
        // description.
        super.id(charSequence);
        return this;
    }

    @Override // app.paymentflow.MaxAmountModelBuilder
    public MaxAmountPaymentFlowModel editable(boolean z) {
        onMutation();
        // hintEnabled holds the editable flag that the parent's bind checks to choose between the
        // editable and read-only layouts.
        this.hintEnabled = z;
        return this;
    }

    @Override // app.paymentflow.MaxAmountModelBuilder
    public MaxAmountPaymentFlowModel maxAmount(EpoxyMoney epoxyMoney) {
        onMutation();
        // A null or zero amount leaves the field without an amount when the row is bound.
        super.setMaxAmount(epoxyMoney);
        return this;
    }

    @Override // app.paymentflow.MaxAmountModelBuilder
    public MaxAmountPaymentFlowModel onAmountChange(Function1 function1) {
        onMutation();
        // Setting null here makes the parent's getter throw once the user edits the amount.
        this.onAmountChangeListener = function1;
        return this;
    }

    @Override // app.paymentflow.MaxAmountModelBuilder
    public MaxAmountPaymentFlowModel validationError(String str) {
        onMutation();
        // A non-null string, even an empty one, makes the parent show the error label.
        super.setValidationError(str);
        return this;
    }

    /**
     * The holder is not used. Only a looked-up message and the position are passed to validateStateHasNotChangedSinceAdded.
     */
    public void bindMaxAmountInput(MaxAmountPaymentFlowItem.MaxAmountHolder holder, int position) {
        validateStateHasNotChangedSinceAdded(StringLookup.get(8129), position);
    }

    public void handleModelChanged(EpoxyViewHolder epoxyHolder, MaxAmountPaymentFlowItem.MaxAmountHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        // Epoxy calls this after binding. The cast throws ClassCastException if the holder is of
        // another type.
        bindMaxAmountInput((MaxAmountPaymentFlowItem.MaxAmountHolder) holder, position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyHolder, Object holder, int position) {
        // Epoxy calls this before binding. It casts the holder and runs the unchanged-state check
        // with a fixed message.
        handleModelChanged(epoxyHolder, (MaxAmountPaymentFlowItem.MaxAmountHolder) holder, position);
    }

    @Override
    protected MaxAmountPaymentFlowItem.MaxAmountHolder createNewHolder(ViewParent viewParent) {
        return new MaxAmountPaymentFlowItem.MaxAmountHolder();
    }

    public void dispatchVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MaxAmountPaymentFlowItem.MaxAmountHolder holder) {
        // The listener is read into a local once, so the null check and the call use the same
        // reference.
        OnModelVisibilityChangedListener listener = this.onModelVisibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        // This must stay super.onVisibilityChanged, because the onVisibilityChanged override below calls this method and an
        // unqualified call would recurse without end.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    public void dispatchVisibilityStateChanged(int visibilityState, MaxAmountPaymentFlowItem.MaxAmountHolder holder) {
        OnModelVisibilityStateChangedListener listener = this.onModelVisibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        // This must stay super.onVisibilityStateChanged for the same reason.
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MaxAmountPaymentFlowModel)) {
            return false;
        }
        if (!super.equals(other)) {
            // instanceof also accepts subclasses, so the parent's equals decides whether the base
            // fields match.
            return false;
        }
        MaxAmountPaymentFlowModel that = (MaxAmountPaymentFlowModel) other;
        // Listeners are compared only by presence, so two models with different non-null listeners
        // still pass this check.
        if ((onModelUnboundListener == null ? 1 : 0) != (that.onModelUnboundListener == null ? 1 : 0)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener == null ? 1 : 0) != (that.onModelVisibilityStateChangedListener == null ? 1 : 0)) {
            return false;
        }
        if ((onModelVisibilityChangedListener == null ? 1 : 0) != (that.onModelVisibilityChangedListener == null ? 1 : 0)) {
            return false;
        }
        // The money value is compared null-safely, with two nulls counting as equal, and otherwise
        // through EpoxyMoney.equals.
        if (getMaxAmount() != null ? !getMaxAmount().equals(that.getMaxAmount()) : that.getMaxAmount() != null) {
            return false;
        }
        if (getValidationError() != null ? !getValidationError().equals(that.getValidationError()) : that.getValidationError() != null) {
            return false;
        }
        // The amount callback, like the Epoxy listeners, counts only by whether it is set.
        if ((onAmountChangeListener == null ? 1 : 0) != (that.onAmountChangeListener == null ? 1 : 0)) {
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

    @Override
    public int hashCode() {
        // This combines the same fields as equals, in order, multiplying by 31 at each step in int
        // arithmetic. For example, a validationError of "x" (hash 120) instead of null shifts the
        // result by 120 times 31^4 = 110822520, because four more fields follow it.
        return (((((((((super.hashCode() * 31 + 0) * 31 + (onModelUnboundListener != null ? 1 : 0)) * 31
                + (onModelVisibilityStateChangedListener != null ? 1 : 0)) * 31
                + (onModelVisibilityChangedListener != null ? 1 : 0)) * 31
                + (getMaxAmount() != null ? getMaxAmount().hashCode() : 0)) * 31
                + (getValidationError() != null ? getValidationError().hashCode() : 0)) * 31
                + (onAmountChangeListener == null ? 0 : 1)) * 31 + (hintEnabled ? 1 : 0)) * 31
                + (getContentDescription() != null ? getContentDescription().hashCode() : 0)) * 31
                + (getHint() != null ? getHint().hashCode() : 0);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object holder) {
        // A holder passed as Object is cast and sent through dispatchVisibilityChanged, so the
        // listener runs before the parent.
        dispatchVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (MaxAmountPaymentFlowItem.MaxAmountHolder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object holder) {
        dispatchVisibilityStateChanged(visibilityState, (MaxAmountPaymentFlowItem.MaxAmountHolder) holder);
    }

    @Override
    public void unbind(Object holder) {
        // The Object form casts and delegates to the typed unbind, which clears the field
        // listeners and then notifies the unbind listener.
        unbind((MaxAmountPaymentFlowItem.MaxAmountHolder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EpoxyHolder holder) {
        // The EpoxyHolder overloads route the same way as the Object ones, so every visibility
        // entry point reaches one dispatch method.
        dispatchVisibilityStateChanged(visibilityState, (MaxAmountPaymentFlowItem.MaxAmountHolder) holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder holder) {
        dispatchVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (MaxAmountPaymentFlowItem.MaxAmountHolder) holder);
    }


    @Override
    public String toString() {
        // Values are labelled by their setter names, for example isEditable for hintEnabled, and
        // the parent's string is appended.
        return "MaxAmountPaymentFlowItemModel_{maxAmount=" + getMaxAmount() + ", validationError=" + getValidationError() + ", isEditable=" + hintEnabled + ", accessibilityText=" + getContentDescription() + ", accessibilityActionHint=" + getHint() + "}" + super.toString();
    }

}
