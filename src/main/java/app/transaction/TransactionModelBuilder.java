/*
 * Concrete Epoxy model for the transaction row. Its chained setters call onMutation before writing
 * each attribute, and the pre-bind and post-bind hooks check that the state has not changed since
 * the model was added to a controller. It creates TransactionHolder instances and forwards unbind
 * and visibility callbacks to optional listeners before the base class. equals and hashCode use
 * the item, the reserved text and which listeners are present, and Epoxy's diffing compares models
 * by them to decide whether a row needs rebinding.
 */
package app.transaction;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import no.mivarex.minbank.models.dto.SpendingTransactionItem;

import kotlin.jvm.functions.Function1;

import strings.StringLookup;

/**
 * Epoxy model for a spending transaction row that keeps the optional model listeners and validates state changes.
 */
public class TransactionModelBuilder extends TransactionModel implements GeneratedModel {
    /**
     * Optional Epoxy callbacks, each notified before the matching base-class method runs. For
     * equality only whether each one is set counts.
     */
    private OnModelUnboundListener unboundListener;
    private OnModelVisibilityStateChangedListener visibilityStateChangedListener;
    private OnModelVisibilityChangedListener visibilityChangedListener;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Registers the model with the controller's debug validation, which the bind hooks below
        // check against.
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(TransactionHolder transactionHolder) {
        // The base unbind detaches the row's handlers before the listener receives the holder.
        super.unbind(transactionHolder);
        OnModelUnboundListener listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, transactionHolder);
        }
    }

    @Override
    protected TransactionHolder createNewHolder(ViewParent parent) {
        // The parent is not needed because the holder's views are filled later by its bindView.
        return new TransactionHolder();
    }

    /**
     * Post-bind check. validateStateHasNotChangedSinceAdded compares the model's current state
     * with the state recorded when it was added.
     */
    public void validateBoundHolder(TransactionHolder transactionHolder, int position) {
        validateStateHasNotChangedSinceAdded(StringLookup.get(6152), position);
    }

    public void validateModelNotChanged(EpoxyViewHolder viewHolder, TransactionHolder transactionHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(Object obj, int position) {
        validateBoundHolder((TransactionHolder) obj, position);
    }

    @Override
    public TransactionModelBuilder id(long id) {
        super.id(id);
        return this;
    }

    public TransactionModelBuilder id(CharSequence id) {
        super.id(id);
        return this;
    }

    public TransactionModelBuilder clickListener(Function1 function1) {
        // onMutation runs before the write, so Epoxy can reject or track a change made after the
        // model was added. The same order holds in every attribute setter here.
        onMutation();
        super.setClickListener(function1);
        return this;
    }

    public TransactionModelBuilder selectionListener(kotlin.jvm.functions.Function2 function2) {
        onMutation();
        super.setSelectionListener(function2);
        return this;
    }

    public TransactionModelBuilder longClickListener(kotlin.jvm.functions.Function0 clickListener) {
        onMutation();
        super.setLongClickListener(clickListener);
        return this;
    }

    /**
     * The listener is notified first, then the base class.
     */
    public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TransactionHolder transactionHolder) {
        OnModelVisibilityChangedListener listener = this.visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, transactionHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, transactionHolder);
    }

    /**
     * Listeners count only as present or absent, so two models that differ only in the lambda they
     * hold are equal and a new listener instance alone triggers no rebind. item and reservedText
     * compare by equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TransactionModelBuilder)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TransactionModelBuilder that = (TransactionModelBuilder) o;
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if (getItem() != null ? !getItem().equals(that.getItem()) : that.getItem() != null) {
            return false;
        }
        if (getReservedText() != null ? !getReservedText().equals(that.getReservedText()) : that.getReservedText() != null) {
            return false;
        }
        if ((getClickListener() == null) != (that.getClickListener() == null)) {
            return false;
        }
        if ((getSelectionListener() == null) != (that.getSelectionListener() == null)) {
            return false;
        }
        return (getLongClickListener() == null) == (that.getLongClickListener() == null);
    }

    public void notifyVisibilityStateChanged(int visibilityState, TransactionHolder transactionHolder) {
        OnModelVisibilityStateChangedListener listener = this.visibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, transactionHolder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, transactionHolder);
    }

    public TransactionModelBuilder reservedText(String str) {
        onMutation();
        super.setReservedText(str);
        return this;
    }

    /** The row's transaction (the getter Epoxy generates beside the setter). */
    public SpendingTransactionItem item() {
        return super.getItem();
    }

    public TransactionModelBuilder item(SpendingTransactionItem spendingTransactionItem) {
        onMutation();
        super.setItem(spendingTransactionItem);
        return this;
    }

    @Override
    public int hashCode() {
        // Matches equals: a constant 0 term, 1 or 0 for each listener's presence, and the hashes
        // of the item and the text, folded with 31. With every term null, the result is
        // super.hashCode() times 31 to the ninth power, in wrapping int arithmetic.
        return ((((((((super.hashCode() * 31 + 0) * 31 + (unboundListener != null ? 1 : 0)) * 31
                + (visibilityStateChangedListener != null ? 1 : 0)) * 31 + (visibilityChangedListener != null ? 1 : 0)) * 31
                + (getItem() != null ? getItem().hashCode() : 0)) * 31
                + (getReservedText() != null ? getReservedText().hashCode() : 0)) * 31 + (getClickListener() != null ? 1 : 0)) * 31
                + (getSelectionListener() != null ? 1 : 0)) * 31 + (getLongClickListener() != null ? 1 : 0);
    }

    /**
     * The Object overloads cast the holder and delegate to the typed notify methods, so every
     * route reaches the same listener call.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object obj) {
        notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (TransactionHolder) obj);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object obj) {
        notifyVisibilityStateChanged(visibilityState, (TransactionHolder) obj);
    }

    @Override
    public void unbind(Object obj) {
        unbind((TransactionHolder) obj);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object obj, int position) {
        // Pre-bind check, which runs before bindHolder. handlePostBind repeats the check after
        // binding.
        validateModelNotChanged(viewHolder, (TransactionHolder) obj, position);
    }

    @Override
    public String toString() {
        // Shows only the item and the reserved text, then appends the base model's string.
        return "TransactionModel_{transaction=" + getItem() + ", reservedText=" + getReservedText() + "}" + super.toString();
    }

    /**
     * Routed to notifyVisibilityChanged, which calls super.onVisibilityChanged, so the call does not loop back
     * here.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder holder) {
        notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (TransactionHolder) holder);
    }

    /**
     * Routed to notifyVisibilityStateChanged, which calls super.onVisibilityStateChanged, so the call does not loop back
     * here.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, EpoxyHolder holder) {
        notifyVisibilityStateChanged(visibilityState, (TransactionHolder) holder);
    }
}
