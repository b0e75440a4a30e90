/*
 * Epoxy model over SubscriptionItemModel that adds chained setters, optional unbind and visibility
 * listeners, and value equality. Every setter calls onMutation and then writes one superclass
 * field whose name differs from the builder method; for example, setAmount writes the date text,
 * so trace a value by the superclass setter. addTo records the model's state, and handlePreBind
 * and handlePostBind check that it has not changed since. equals and hashCode compare texts by
 * value but the listeners and the click callback only by presence.
 */
package app.ui.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import strings.StringLookup;

public class TransactionWithDateAndHeaderModel extends SubscriptionItemModel
        implements GeneratedModel<SubscriptionItemModel.SubscriptionItemHolder> {

    /**
     * Called from unbind once the superclass has finished its unbind.
     */
    private com.airbnb.epoxy.OnModelUnboundListener detachListener;

    /**
     * Called ahead of the superclass handler in onVisibilityStateChanged.
     */
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityListener;

    /**
     * Called ahead of the superclass handler in onVisibilityChanged, with the same arguments.
     */
    private com.airbnb.epoxy.OnModelVisibilityChangedListener boundListener;

    /**
     * After bind, Epoxy throws if hashCode now differs from the value recorded at add time; the
     * message comes from StringLookup.
     */
    public void handlePostBind(SubscriptionItemHolder holder, int position) {
        validateStateHasNotChangedSinceAdded(StringLookup.a(3258), position);
    }

    public void handlePreBind(EpoxyViewHolder epoxyViewHolder,
            SubscriptionItemHolder holder,
            int position) {
        // Same check before bind, with a fixed message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * onMutation first lets Epoxy flag the change if the model is already added; the value goes to
     * the superclass date text.
     */
    public TransactionWithDateAndHeaderModel setAmount(String value) {
        onMutation();
        super.setDateText(value);
        return this;
    }

    /**
     * Stored as the superclass item description.
     */
    public TransactionWithDateAndHeaderModel setHeader(String value) {
        onMutation();
        super.setItemDescription(value);
        return this;
    }

    /**
     * Stored as the superclass amount text.
     */
    public TransactionWithDateAndHeaderModel setDetails(String details) {
        onMutation();
        super.setAmountText(details);
        return this;
    }

    /**
     * Stored as the superclass payment text.
     */
    public TransactionWithDateAndHeaderModel setDetailsContentDescription(String value) {
        onMutation();
        super.setPaymentText(value);
        return this;
    }

    /**
     * Stored as the superclass detail text.
     */
    public TransactionWithDateAndHeaderModel setMonth(String value) {
        onMutation();
        super.setDetailText(value);
        return this;
    }

    /**
     * Stored as the superclass detail description.
     */
    public TransactionWithDateAndHeaderModel setMonthContentDescription(String value) {
        onMutation();
        super.setDetailDescription(value);
        return this;
    }

    /**
     * Stored as the superclass header text.
     */
    public TransactionWithDateAndHeaderModel setDay(String value) {
        onMutation();
        super.setHeaderText(value);
        return this;
    }

    /**
     * Stored as the superclass month description.
     */
    public TransactionWithDateAndHeaderModel setAccessibilityActionHint(String value) {
        onMutation();
        super.setMonthDescription(value);
        return this;
    }

    /**
     * Stored as the superclass click callback, which equals checks only for being set.
     */
    public TransactionWithDateAndHeaderModel setOnAction(Function0<Unit> value) {
        onMutation();
        super.setClickCallback(value);
        return this;
    }

    /**
     * The optional listener sees each visibility change before the superclass handles it.
     */
    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, SubscriptionItemHolder subscriptionItemHolder) {
        com.airbnb.epoxy.OnModelVisibilityChangedListener listener = this.boundListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, subscriptionItemHolder, f, f2, i, i2);
        }
        super.onVisibilityChanged(f, f2, i, i2, subscriptionItemHolder);
    }

    @Override
    public void onVisibilityStateChanged(int i, SubscriptionItemHolder subscriptionItemHolder) {
        com.airbnb.epoxy.OnModelVisibilityStateChangedListener listener = this.visibilityListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, subscriptionItemHolder, i);
        }
        super.onVisibilityStateChanged(i, subscriptionItemHolder);
    }

    @Override
    public void unbind(SubscriptionItemHolder subscriptionItemHolder) {
        super.unbind(subscriptionItemHolder);
        com.airbnb.epoxy.OnModelUnboundListener listener = this.detachListener;
        if (listener != null) {
            listener.onModelUnbound(this, subscriptionItemHolder);
        }
    }

    /**
     * super.addTo adds the model, then addWithDebugValidation records its hashCode for the
     * bind-time checks.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    protected SubscriptionItemHolder createNewHolder(ViewParent parent) {
        return new SubscriptionItemHolder();
    }

    /**
     * The click callback, like the three listeners, is compared only for being set, so a new
     * lambda with the same texts leaves two models equal and Epoxy's diff treats them as
     * unchanged.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TransactionWithDateAndHeaderModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TransactionWithDateAndHeaderModel that = (TransactionWithDateAndHeaderModel) o;
        if ((detachListener == null) != (that.detachListener == null)) {
            return false;
        }
        if ((visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if (getHeaderText() != null ? !getHeaderText().equals(that.getHeaderText()) : that.getHeaderText() != null) {
            return false;
        }
        if (getDetailText() != null ? !getDetailText().equals(that.getDetailText()) : that.getDetailText() != null) {
            return false;
        }
        if (getDetailDescription() != null ? !getDetailDescription().equals(that.getDetailDescription()) : that.getDetailDescription() != null) {
            return false;
        }
        if (getDateText() != null ? !getDateText().equals(that.getDateText()) : that.getDateText() != null) {
            return false;
        }
        if (getMonthDescription() != null ? !getMonthDescription().equals(that.getMonthDescription()) : that.getMonthDescription() != null) {
            return false;
        }
        if (getPaymentText() != null ? !getPaymentText().equals(that.getPaymentText()) : that.getPaymentText() != null) {
            return false;
        }
        if (getAmountText() != null ? !getAmountText().equals(that.getAmountText()) : that.getAmountText() != null) {
            return false;
        }
        if ((getClickCallback() == null) != (that.getClickCallback() == null)) {
            return false;
        }
        if (getItemDescription() != null ? !getItemDescription().equals(that.getItemDescription()) : that.getItemDescription() != null) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors equals field by field. With nothing set, all 13 slots after super.hashCode() add 0,
     * giving super.hashCode() times 31 to the thirteenth power, wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        // this slot always contributes zero
        result = 31 * result + 0;
        result = 31 * result + (detachListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (getHeaderText() != null ? getHeaderText().hashCode() : 0);
        result = 31 * result + (getDetailText() != null ? getDetailText().hashCode() : 0);
        result = 31 * result + (getDetailDescription() != null ? getDetailDescription().hashCode() : 0);
        result = 31 * result + (getDateText() != null ? getDateText().hashCode() : 0);
        result = 31 * result + (getMonthDescription() != null ? getMonthDescription().hashCode() : 0);
        result = 31 * result + (getPaymentText() != null ? getPaymentText().hashCode() : 0);
        result = 31 * result + (getAmountText() != null ? getAmountText().hashCode() : 0);
        result = 31 * result + (getClickCallback() != null ? 1 : 0);
        result = 31 * result + (getItemDescription() != null ? getItemDescription().hashCode() : 0);
        return result;
    }

    /**
     * Prints each superclass text under a builder-style label, then the superclass toString.
     */
    @Override
    public String toString() {
        return "TextTransactionWithDateAndHeaderModel_{" +
                "header=" + getHeaderText() +
                ", details=" + getDetailText() +
                ", detailsContentDescription=" + getDetailDescription() +
                ", month=" + getDateText() +
                ", monthContentDescription=" + getMonthDescription() +
                ", day=" + getPaymentText() +
                ", amount=" + getAmountText() +
                ", accessibilityActionHint=" + getItemDescription() +
                "}" +
                super.toString();
    }

    /**
     * Both id overloads return this model so id calls chain with the setters.
     */
    @Override
    public TransactionWithDateAndHeaderModel id(long id) {
        super.id(id);
        return this;
    }

    public TransactionWithDateAndHeaderModel id(CharSequence key) {
        super.id(key);
        return this;
    }
}
