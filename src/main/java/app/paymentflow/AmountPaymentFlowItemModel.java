/*
 * Describes one amount-entry row for an Epoxy list and keeps that row's values in step with what
 * the list has already recorded. Each chainable setter calls onMutation before it writes a value
 * into the base AmountPaymentFlowModel. addTo registers the model with a controller, and the
 * pre-bind and post-bind hooks then check that the model's state has not changed since it was
 * added. The unbind and visibility callbacks cast the holder and pass it to an optional listener
 * around the base-class behaviour. equals and hashCode cover every value the row shows, so diffing
 * can tell changed rows from unchanged ones.
 */
package app.paymentflow;

import android.view.ViewParent;

import app.card.epoxy.EpoxyMoney;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.jvm.functions.Function1;

import strings.StringLookup;

public class AmountPaymentFlowItemModel extends AmountPaymentFlowModel implements GeneratedModel, AmountPaymentFlowItemBuilder {

    /**
     * Calls the superclass first, then addWithDebugValidation with the same controller; keep this order.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * These are optional listeners. equals and hashCode test only whether each one is set, not
     * which instance it is.
     */
    private OnModelUnboundListener unbindListener;
    private OnModelVisibilityStateChangedListener visibilityStateListener;
    private OnModelVisibilityChangedListener visibilityListener;

    @Override
    public void unbindHolder(AmountPaymentFlowModel.AmountHolder object) {
        // The base class unbinds first, so the unbind listener is called with a holder that has
        // already been unbound.
        super.unbindHolder(object);
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, object);
        }
    }

    @Override
    public void unbind(Object object) {
        // Epoxy passes an untyped holder here. A holder that is not an AmountHolder fails the cast
        // with ClassCastException.
        unbindHolder((AmountPaymentFlowModel.AmountHolder) object);
    }

    /**
     * The listener is called before the base class's onVisibilityChanged. Both receive the same
     * already-cast holder.
     */
    public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, AmountPaymentFlowModel.AmountHolder object) {
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    /**
     * This overload and the EpoxyHolder overload below both lead into notifyVisibilityChanged, so
     * listener handling is kept in one place.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
        notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (AmountPaymentFlowModel.AmountHolder) object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder holder) {
        notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (AmountPaymentFlowModel.AmountHolder) holder);
    }

    /**
     * The listener runs before the base class's onVisibilityStateChanged, in the same order as
     * notifyVisibilityChanged.
     */
    public void notifyVisibilityStateChanged(int visibilityState, AmountPaymentFlowModel.AmountHolder object) {
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object object) {
        notifyVisibilityStateChanged(visibilityState, (AmountPaymentFlowModel.AmountHolder) object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EpoxyHolder holder) {
        notifyVisibilityStateChanged(visibilityState, (AmountPaymentFlowModel.AmountHolder) holder);
    }

    public void reportUnboundHolder(AmountPaymentFlowModel.AmountHolder holder, int position) {
        // This runs after binding. It checks the current state against the state recorded in addTo
        // and reports a mismatch using the model's position.
        validateStateHasNotChangedSinceAdded(StringLookup.a(8286), position);
    }

    @Override
    public void handlePostBind(Object object, int position) {
        reportUnboundHolder((AmountPaymentFlowModel.AmountHolder) object, position);
    }

    public void reportModelChangedDuringBind(EpoxyViewHolder epoxyHolder, AmountPaymentFlowModel.AmountHolder holder, int position) {
        // This runs before binding. It catches a setter that was called between addTo and the
        // bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyHolder, Object object, int position) {
        reportModelChangedDuringBind(epoxyHolder, (AmountPaymentFlowModel.AmountHolder) object, position);
    }

    /**
     * The checks run in a fixed order: same reference, then type, then the superclass, then
     * listener presence, then each displayed value. For example, two models with equal amount and
     * title that hold different non-null onAmountChangeListener instances compare equal. If one of
     * them has no listener at all, they do not.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AmountPaymentFlowItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AmountPaymentFlowItemModel that = (AmountPaymentFlowItemModel) o;
        if ((unbindListener == null) != (that.unbindListener == null)) {
            return false;
        }
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        if ((visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        if (getAmount() != null ? !getAmount().equals(that.getAmount()) : that.getAmount() != null) {
            return false;
        }
        if ((onAmountChangeListener == null) != (that.onAmountChangeListener == null)) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
            return false;
        }
        if (getNote() != null ? !getNote().equals(that.getNote()) : that.getNote() != null) {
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
     * This follows equals term by term. Each listener adds only 1 or 0, so two models that differ
     * only in which non-null listener they hold still get the same hash. The debug validation
     * compares this value, so a field missing here could change without being reported.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (getAmount() != null ? getAmount().hashCode() : 0);
        result = 31 * result + (onAmountChangeListener != null ? 1 : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
        result = 31 * result + (getNote() != null ? getNote().hashCode() : 0);
        result = 31 * result + (hintEnabled ? 1 : 0);
        result = 31 * result + (getContentDescription() != null ? getContentDescription().hashCode() : 0);
        result = 31 * result + (getHint() != null ? getHint().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // super.toString() is appended after the closing brace, so the base model's own
        // description follows the row's values.
        return "AmountPaymentFlowItemModel_{" +
                "amount=" + getAmount() +
                ", validationError=" + getTitle() +
                ", warningText=" + getSubtitle() +
                ", errorText=" + getNote() +
                ", isEditable=" + hintEnabled +
                ", accessibilityText=" + getContentDescription() +
                ", accessibilityActionHint=" + getHint() +
                "}" + super.toString();
    }

    @Override
    protected AmountHolder createNewHolder(ViewParent parent) {
        // The parent is ignored, and each call returns a fresh AmountHolder.
        return new AmountHolder();
    }

    @Override
    public AmountPaymentFlowItemModel id(long id) {
        // This calls the base id and returns this class's type, so chained calls keep the
        // row-specific setters available.
        super.id(id);
        return this;
    }

    @Override
    public AmountPaymentFlowItemModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    /**
     * Every setter calls onMutation() before it changes any state; keep that call first in any new setter.
     */
    @Override
    public AmountPaymentFlowItemModel amount(EpoxyMoney amount) {
        // onMutation runs before the base setter, so a change made after addTo is recorded before
        // the stored amount moves.
        onMutation();
        super.setAmount(amount);
        return this;
    }

    @Override
    public AmountPaymentFlowItemModel onAmountChangeListener(Function1 onAmountChangeListener) {
        onMutation();
        // This writes the field directly instead of through a base setter. equals notices only
        // whether the listener is null.
        this.onAmountChangeListener = onAmountChangeListener;
        return this;
    }

    @Override
    public AmountPaymentFlowItemModel title(String title) {
        onMutation();
        super.setTitle(title);
        return this;
    }

    @Override
    public AmountPaymentFlowItemModel subtitle(String subtitle) {
        onMutation();
        super.setSubtitle(subtitle);
        return this;
    }

    @Override
    public AmountPaymentFlowItemModel note(String note) {
        onMutation();
        super.setNote(note);
        return this;
    }

    @Override
    public AmountPaymentFlowItemModel accessibilityActionHint(String hint) {
        onMutation();
        super.setHint(hint);
        return this;
    }

    @Override
    public AmountPaymentFlowItemModel isEditable(boolean isEditable) {
        onMutation();
        // isEditable is stored in hintEnabled, which equals and hashCode compare by value.
        this.hintEnabled = isEditable;
        return this;
    }

    @Override
    public AmountPaymentFlowItemModel accessibilityText(String accessibilityText) {
        onMutation();
        // The accessibility text is stored as the base content description, which equals, hashCode
        // and toString read back through getContentDescription.
        super.setContentDescription(accessibilityText);
        return this;
    }
}
