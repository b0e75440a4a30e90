package app.listitems;

import android.view.ViewParent;

import com.airbnb.epoxy.c0_2;
import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.v0_2;
import com.airbnb.epoxy.w0_2;
import com.airbnb.epoxy.x0_2;

import no.mivarex.minbank.models.dto.TransactionDateItem;

import strings.StringLookup;

/**
 * Concrete model for the month header row, with optional unbind and visibility listeners.
 */
public class TransactionDateModel extends TransactionDateBaseModel implements g0_2 {
    private v0_2 onUnbindListener_epoxyGeneratedModel;
    private x0_2 visibilityChangedListener_epoxyGeneratedModel;
    private w0_2 visibilityStateChangedListener_epoxyGeneratedModel;

    @Override
    protected TransactionDateBaseModel.TransactionDateHolder t6(ViewParent view) {
        return new TransactionDateBaseModel.TransactionDateHolder();
    }

    public void bindHolder(TransactionDateBaseModel.TransactionDateHolder holder, int position) {
        p6(StringLookup.lookup(5012), position);
    }

    public void validateBind(c0_2 viewHolder, TransactionDateBaseModel.TransactionDateHolder holder, int position) {
        p6("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public TransactionDateModel W5(long id) {
        super.W5(id);
        return this;
    }

    /**
     * Returns this for chaining. The numbers are handed to the superclass as given.
     */
    public TransactionDateModel withNumbers(Number... other) {
        super.a6(other);
        return this;
    }

    @Override
    public void Z0(Object obj, int i) {
        TransactionDateBaseModel.TransactionDateHolder it = (TransactionDateBaseModel.TransactionDateHolder) obj;
        this.bindHolder(it, i);
    }

    /**
     * The listener runs before the superclass handling.
     */
    public void dispatchVisibilityStateChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TransactionDateBaseModel.TransactionDateHolder view) {
        w0_2 listener = ((TransactionDateModel)this).visibilityStateChangedListener_epoxyGeneratedModel;
        if(listener != null) {
            listener.a(((TransactionDateModel)this), view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.x6(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void J5(p_2 controller) {
        super.J5(controller);
        K5(controller);
    }

    public void dispatchVisibilityChanged(int viewPos, TransactionDateBaseModel.TransactionDateHolder view) {
        x0_2 listener = ((TransactionDateModel)this).visibilityChangedListener_epoxyGeneratedModel;
        if(listener != null) {
            listener.a(((TransactionDateModel)this), view, viewPos);
        }

        super.y6(viewPos, view);
    }

    /**
     * Returns this for chaining. f6() is called before the date is replaced.
     */
    public TransactionDateModel withTransactionDate(TransactionDateItem transactionDate) {
        f6();
        super.setTransactionDate(transactionDate);
        return this;
    }

    /**
     * Superclass handling runs first, then the unbind listener.
     */
    public void dispatchUnbound(TransactionDateBaseModel.TransactionDateHolder view) {
        super.z6(view);
        v0_2 listener = this.onUnbindListener_epoxyGeneratedModel;
        if(listener != null) {
            listener.a(this, view);
        }
    }

    @Override
    public void i6(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object view) {
        this.dispatchVisibilityStateChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, ((TransactionDateBaseModel.TransactionDateHolder)view));
    }

    @Override
    public void j6(int viewPos, Object view) {
        this.dispatchVisibilityChanged(viewPos, ((TransactionDateBaseModel.TransactionDateHolder)view));
    }

    @Override
    public void o6(Object object) {
        this.dispatchUnbound(((TransactionDateBaseModel.TransactionDateHolder)object));
    }

    @Override
    public void p5(c0_2 viewHolder, Object object, int position) {
        this.validateBind(viewHolder, ((TransactionDateBaseModel.TransactionDateHolder)object), position);
    }

    @Override
    public String toString() {
        return "TransactionDateModel_{transactionDate=" + this.getTransactionDate() + "}" + super.toString();
    }

    @Override
    public void x6(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, s_2 view) {
        this.dispatchVisibilityStateChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, ((TransactionDateBaseModel.TransactionDateHolder)view));
    }

    @Override
    public void y6(int viewPos, s_2 view) {
        this.dispatchVisibilityChanged(viewPos, ((TransactionDateBaseModel.TransactionDateHolder)view));
    }

    /**
     * Equal when the superclass agrees, the same listeners are set or unset, and the transaction
     * dates are equal. Listener identity is not compared.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj == this) {
            return true;
        } else if(!(obj instanceof TransactionDateModel)) {
            return false;
        } else if(!super.equals(obj)) {
            return false;
        } else {
            TransactionDateModel that = (TransactionDateModel)obj;
            v0_2 unbindListener = ((TransactionDateModel)this).onUnbindListener_epoxyGeneratedModel;
            if(unbindListener == null ^ that.onUnbindListener_epoxyGeneratedModel == null) {
                return false;
            } else if(visibilityChangedListener_epoxyGeneratedModel == null ^ that.visibilityChangedListener_epoxyGeneratedModel == null) {
                return false;
            } else if(((TransactionDateModel)this).visibilityStateChangedListener_epoxyGeneratedModel == null ^ that.visibilityStateChangedListener_epoxyGeneratedModel == null) {
                return false;
            } else {
                Object transactionDate = this.getTransactionDate();
                if(transactionDate == null ? !(that.getTransactionDate() == null) : !transactionDate.equals(that.getTransactionDate())) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    /**
     * Mirrors equals: a set listener counts as 1 and an unset one as 0. A null transactionDate
     * hashes to 0.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = result * 31 + 0;
        result = result * 31 + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = result * 31 + (visibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = result * 31 + (((TransactionDateModel)this).visibilityStateChangedListener_epoxyGeneratedModel == null ? 0 : 1);
        Object dateModel = this.getTransactionDate();
        result = result * 31 + (dateModel == null ? 0 : dateModel.hashCode());
        return result;
    }
}
