/*
 * A concrete Epoxy model for a transaction row, in generated style: each fluent setter calls
 * onMutation before updating the base model's state and returns this for chaining. equals,
 * hashCode and toString cover that state so Epoxy can compare models when the list changes, with
 * callbacks compared only by whether they are set. Adding the model to a controller enables debug
 * validation, and the pre-bind and post-bind hooks check that the model has not changed since it
 * was added. Optional unbind and visibility listeners are called around the base behavior when
 * they are non-null.
 */
package app.listitems;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import no.mivarex.minbank.models.dto.TransactionItem;

import strings.StringLookup;

import kotlin.jvm.functions.Function1;

public class TransactionItemModel extends TransactionItemBaseModel implements GeneratedModel<TransactionItemBaseModel.TransactionItemHolder>{
    /**
     * Each listener is invoked only when non-null, and it counts in equals and hashCode only by
     * whether it is set.
     */
    private OnModelUnboundListener<TransactionItemModel, TransactionItemBaseModel.TransactionItemHolder> onUnbindCallback;
    private OnModelVisibilityStateChangedListener<TransactionItemModel, TransactionItemBaseModel.TransactionItemHolder> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<TransactionItemModel, TransactionItemBaseModel.TransactionItemHolder> visibilityChangedListener;

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Runs after the base addTo so the bind hooks below can detect changes made after the
        // model was added.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void handlePostBind(TransactionItemBaseModel.TransactionItemHolder holder, int position) {
        validateStateHasNotChangedSinceAdded(StringLookup.get(4968), position);
    }

    /**
     * The same check runs before and after binding, with different messages; a change made between
     * adding and binding makes it fail.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, TransactionItemBaseModel.TransactionItemHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public TransactionItemModel id(final long id) {
        super.id(id);
        return this;
    }

    /**
     * The base class combines the several Number parts into the single model id; returns this so
     * calls can chain.
     */
    public TransactionItemModel ids(final Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * Callbacks are compared only by whether they are set, so two models that differ just in which
     * non-null click function or listener they hold are equal. The transaction and hint use
     * equals, and the flags are compared directly.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TransactionItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TransactionItemModel that = (TransactionItemModel) o;
        if ((this.onUnbindCallback == null) != (that.onUnbindCallback == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if ((this.getTransaction() != null ? !this.getTransaction().equals(that.getTransaction()) : that.getTransaction() != null)) {
            return false;
        }
        if ((this.isMessageAndAttachmentsEnabled() != that.isMessageAndAttachmentsEnabled())) {
            return false;
        }
        if ((this.isReceiptEnabled() != that.isReceiptEnabled())) {
            return false;
        }
        if ((this.getAccessibilityActionHint() != null ? !this.getAccessibilityActionHint().equals(that.getAccessibilityActionHint()) : that.getAccessibilityActionHint() != null)) {
            return false;
        }
        if ((this.getOnTransactionClick() == null) != (that.getOnTransactionClick() == null)) {
            return false;
        }
        return (this.isReservedTransaction() == that.isReservedTransaction());
    }

    @Override
    public int hashCode() {
        // Mirrors equals field by field so equal models hash equally: each callback adds 1 when
        // set, each flag adds 1 when true, and the transaction and hint add their own hashCode or
        // 0. Example: two models that differ only in reservedTransaction get hashes exactly 1
        // apart.
        int i = super.hashCode();
        i = 31 * i + 0;
        i = 31 * i + (onUnbindCallback != null ? 1 : 0);
        i = 31 * i + (visibilityStateChangedListener != null ? 1 : 0);
        i = 31 * i + (visibilityChangedListener != null ? 1 : 0);
        i = 31 * i + (getTransaction() != null ? getTransaction().hashCode() : 0);
        i = 31 * i + (isMessageAndAttachmentsEnabled() ? 1 : 0);
        i = 31 * i + (isReceiptEnabled() ? 1 : 0);
        i = 31 * i + (getAccessibilityActionHint() != null ? getAccessibilityActionHint().hashCode() : 0);
        i = 31 * i + (getOnTransactionClick() != null ? 1 : 0);
        i = 31 * i + (isReservedTransaction() ? 1 : 0);
        return i;
    }

    /**
     * Each fluent setter calls onMutation before writing, so the base model can reject a change
     * once the model has been added; the value is then stored through the base setter.
     */
    public TransactionItemModel accessibilityActionHint(String accessibilityActionHint) {
        onMutation();
        super.setAccessibilityActionHint(accessibilityActionHint);
        return this;
    }

    public TransactionItemModel onTransactionClick(Function1 onTransactionClick) {
        onMutation();
        super.setOnTransactionClick(onTransactionClick);
        return this;
    }

    public TransactionItemModel messageAndAttachmentsEnabled(boolean messageAndAttachmentsEnabled) {
        onMutation();
        super.setMessageAndAttachmentsEnabled(messageAndAttachmentsEnabled);
        return this;
    }

    /**
     * The registered listener receives the visibility numbers before the base implementation
     * handles them.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TransactionItemBaseModel.TransactionItemHolder holder) {
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    /**
     * State changes follow the same order: the listener first, then the base handler.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, TransactionItemBaseModel.TransactionItemHolder holder) {
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    public TransactionItemModel receiptEnabled(boolean receiptEnabled) {
        onMutation();
        super.setReceiptEnabled(receiptEnabled);
        return this;
    }

    public TransactionItemModel reservedTransaction(boolean reservedTransaction) {
        onMutation();
        super.setReservedTransaction(reservedTransaction);
        return this;
    }

    public TransactionItemModel transaction(TransactionItem transaction) {
        onMutation();
        super.setTransaction(transaction);
        return this;
    }

    /**
     * Returns an empty holder; its view fields are filled later, when bindView receives the
     * inflated layout.
     */
    @Override
    protected TransactionItemBaseModel.TransactionItemHolder createNewHolder(ViewParent parent) {
        return new TransactionItemBaseModel.TransactionItemHolder();
    }

    /**
     * Omits the click function and the listeners, and appends the base model's own text.
     */
    @Override
    public String toString() {
        return "TransactionItemModel_{"
                + "transaction=" + getTransaction()
                + ", messageAndAttachmentsEnabled=" + isMessageAndAttachmentsEnabled()
                + ", receiptEnabled=" + isReceiptEnabled()
                + ", accessibilityActionHint=" + getAccessibilityActionHint()
                + ", reservedTransaction=" + isReservedTransaction()
                + "}" + super.toString();
    }

    /**
     * The unbind callback runs only after the base unbind has finished with the holder.
     */
    @Override
    public void unbind(TransactionItemBaseModel.TransactionItemHolder holder) {
        super.unbind(holder);
        if (onUnbindCallback != null) {
            onUnbindCallback.onModelUnbound(this, holder);
        }
    }
}
