package app.transaction;

import android.view.ViewParent;

import com.airbnb.epoxy.c0_2;
import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.v0_2;
import com.airbnb.epoxy.w0_2;
import com.airbnb.epoxy.x0_2;

import no.mivarex.minbank.models.dto.SpendingTransactionItem;

import ve.l_2;

import strings.StringLookup;

/**
 * Epoxy model for a spending transaction row that keeps the optional model listeners and validates state changes.
 */
public class TransactionModelBuilder extends TransactionModel implements g0_2 {
    /**
     * Model-level listeners. equals and hashCode look only at whether each one is set.
     */
    private v0_2 unboundListener;
    private x0_2 visibilityStateChangedListener;
    private w0_2 visibilityChangedListener;

    @Override
    public void J5(p_2 controller) {
        super.J5(controller);
        K5(controller);
    }

    @Override
    public void unbind(TransactionHolder transactionHolder) {
        // super clears the view listeners first, so unboundListener sees a holder whose click and
        // check listeners are already removed.
        super.unbind(transactionHolder);
        v0_2 listener = this.unboundListener;
        if (listener != null) {
            listener.a(this, transactionHolder);
        }
    }

    @Override
    protected TransactionHolder t6(ViewParent parent) {
        return new TransactionHolder();
    }

    public void validateBoundHolder(TransactionHolder transactionHolder, int position) {
        p6(StringLookup.get(6152), position);
    }

    public void validateModelNotChanged(c0_2 viewHolder, TransactionHolder transactionHolder, int position) {
        p6("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void Z0(Object obj, int position) {
        validateBoundHolder((TransactionHolder) obj, position);
    }

    @Override
    public TransactionModelBuilder W5(long id) {
        super.W5(id);
        return this;
    }

    public TransactionModelBuilder id(CharSequence id) {
        super.X5(id);
        return this;
    }

    /**
     * Each setter returns this so calls can be chained.
     */
    public TransactionModelBuilder clickListener(l_2 function1) {
        f6();
        super.setClickListener(function1);
        return this;
    }

    public TransactionModelBuilder selectionListener(ve.p_2 function2) {
        f6();
        super.setSelectionListener(function2);
        return this;
    }

    public TransactionModelBuilder longClickListener(ve.a_2 clickListener) {
        f6();
        super.setLongClickListener(clickListener);
        return this;
    }

    /**
     * The model's own listener is told before the base class handles the change.
     */
    public void notifyVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TransactionHolder transactionHolder) {
        w0_2 listener = this.visibilityChangedListener;
        if (listener != null) {
            listener.a(this, transactionHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.x6(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, transactionHolder);
    }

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

    /**
     * The model's own listener is told before the base class handles the state change.
     */
    public void notifyVisibilityStateChanged(int visibilityState, TransactionHolder transactionHolder) {
        x0_2 listener = this.visibilityStateChangedListener;
        if (listener != null) {
            listener.a(this, transactionHolder, visibilityState);
        }
        super.y6(visibilityState, transactionHolder);
    }

    public TransactionModelBuilder reservedText(String str) {
        f6();
        super.setReservedText(str);
        return this;
    }

    public TransactionModelBuilder item(SpendingTransactionItem spendingTransactionItem) {
        f6();
        super.setItem(spendingTransactionItem);
        return this;
    }

    /**
     * Must stay in step with equals. Each listener adds 0 or 1, while item and reservedText add
     * their own hash codes.
     */
    @Override
    public int hashCode() {
        return ((((((((super.hashCode() * 31 + 0) * 31 + (unboundListener != null ? 1 : 0)) * 31
                + (visibilityStateChangedListener != null ? 1 : 0)) * 31 + (visibilityChangedListener != null ? 1 : 0)) * 31
                + (getItem() != null ? getItem().hashCode() : 0)) * 31
                + (getReservedText() != null ? getReservedText().hashCode() : 0)) * 31 + (getClickListener() != null ? 1 : 0)) * 31
                + (getSelectionListener() != null ? 1 : 0)) * 31 + (getLongClickListener() != null ? 1 : 0);
    }

    @Override
    public void i6(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object obj) {
        notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (TransactionHolder) obj);
    }

    @Override
    public void j6(int visibilityState, Object obj) {
        notifyVisibilityStateChanged(visibilityState, (TransactionHolder) obj);
    }

    @Override
    public void o6(Object obj) {
        unbind((TransactionHolder) obj);
    }

    @Override
    public void p5(c0_2 viewHolder, Object obj, int position) {
        validateModelNotChanged(viewHolder, (TransactionHolder) obj, position);
    }

    @Override
    public String toString() {
        return "TransactionModel_{transaction=" + getItem() + ", reservedText=" + getReservedText() + "}" + super.toString();
    }

    /**
     * Routed to notifyVisibilityChanged, which calls super.x6, so the call does not loop back
     * here.
     */
    @Override
    public void x6(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, s_2 holder) {
        notifyVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (TransactionHolder) holder);
    }

    /**
     * Routed to notifyVisibilityStateChanged, which calls super.y6, so the call does not loop back
     * here.
     */
    @Override
    public void y6(int visibilityState, s_2 holder) {
        notifyVisibilityStateChanged(visibilityState, (TransactionHolder) holder);
    }
}
