/*
 * Adds Epoxy's generated-model plumbing to TransactionDateEpoxyModel: the transactionDate chained
 * setter, debug checks that state is unchanged between adding and binding, optional unbind and
 * visibility listeners, and equals, hashCode and toString over the listeners' presence and the
 * date. Epoxy's Object- and EpoxyHolder-typed callbacks cast to TransactionDateHolder and forward
 * to typed methods. unbind goes through notifyModelBound, which runs the parent's unbind and then
 * the unbound listener.
 */
package app.transaction;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import no.mivarex.minbank.models.dto.SpendingTransactionDateItem;

import strings.StringLookup;

public class TransactionDateModel extends TransactionDateEpoxyModel implements GeneratedModel {
    /**
     * Counted only by null-ness in equals and hashCode.
     */
    private OnModelUnboundListener modelBoundListener;
    private OnModelVisibilityStateChangedListener visibilityStateListener;
    private OnModelVisibilityChangedListener visibilityListener;

    @Override
    protected TransactionDateEpoxyModel.TransactionDateHolder createNewHolder(ViewParent parent) {
        // A new holder with no view yet; bindView fills monthHeader later.
        return new TransactionDateEpoxyModel.TransactionDateHolder();
    }

    public void handlePreBind(TransactionDateEpoxyModel.TransactionDateHolder transactionDateHolder, int i) {
        // Reached from handlePostBind(Object, int); it checks that the model was not mutated after
        // being added, for position i.
        validateStateHasNotChangedSinceAdded(StringLookup.a(5351), i);
    }

    public void handlePostBind(EpoxyViewHolder epoxyViewHolder, TransactionDateEpoxyModel.TransactionDateHolder transactionDateHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public TransactionDateModel id(long j) {
        super.id(j);
        return this;
    }

    /**
     * Not an override, unlike id(long); the CharSequence becomes the Epoxy id.
     */
    public TransactionDateModel key(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    public void notifyVisibilityChanged(float f, float f2, int visibleWidth, int visibleHeight, TransactionDateEpoxyModel.TransactionDateHolder transactionDateHolder) {
        OnModelVisibilityChangedListener changedListener = this.visibilityListener;
        if (changedListener != null) {
            changedListener.onVisibilityChanged(this, transactionDateHolder, f, f2, visibleWidth, visibleHeight);
        }
        // This calls the parent's onVisibilityChanged, not this class's override, so the call does not come back
        // here.
        super.onVisibilityChanged(f, f2, visibleWidth, visibleHeight, transactionDateHolder);
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    public void notifyVisibilityStateChanged(int visibilityState, TransactionDateEpoxyModel.TransactionDateHolder transactionDateHolder) {
        OnModelVisibilityStateChangedListener stateChangedListener = this.visibilityStateListener;
        if (stateChangedListener != null) {
            stateChangedListener.onVisibilityStateChanged(this, transactionDateHolder, visibilityState);
        }
        // Like the visibility-change path above, this calls the parent's onVisibilityStateChanged
        // and not this class's override, so it does not recurse.
        super.onVisibilityStateChanged(visibilityState, transactionDateHolder);
    }

    public TransactionDateModel transactionDate(SpendingTransactionDateItem spendingTransactionDateItem) {
        // onMutation() runs before the field write, as it does in RalneZoModel's setters.
        onMutation();
        super.setTransactionDate(spendingTransactionDateItem);
        return this;
    }

    /**
     * Called from unbind(Object): runs the parent's unbind on the holder, then hands this model
     * and the holder to the unbound listener if one is set.
     */
    public void notifyModelBound(TransactionDateEpoxyModel.TransactionDateHolder transactionDateHolder) {
        super.unbind(transactionDateHolder);
        OnModelUnboundListener unboundListener = this.modelBoundListener;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, transactionDateHolder);
        }
    }

    @Override
    public void handlePostBind(Object transactionDateHolder, int i) {
        handlePreBind((TransactionDateEpoxyModel.TransactionDateHolder) transactionDateHolder, i);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TransactionDateModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TransactionDateModel transactionDateModel = (TransactionDateModel) o;
        transactionDateModel.getClass();
        if ((this.modelBoundListener == null) != (transactionDateModel.modelBoundListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (transactionDateModel.visibilityStateListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (transactionDateModel.visibilityListener == null)) {
            return false;
        }
        if (getTransactionDate() == null ? transactionDateModel.getTransactionDate() == null : getTransactionDate().equals(transactionDateModel.getTransactionDate())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Same 31-based scheme as equals; the last term is the date's hash, or 0 for a null date,
        // so models with equal dates and matching listener presence hash alike.
        return (((((((((super.hashCode() * 31) + 0) * 31) + (this.modelBoundListener != null ? 1 : 0)) * 31) + (this.visibilityStateListener != null ? 1 : 0)) * 31) + (this.visibilityListener == null ? 0 : 1)) * 31) + (getTransactionDate() != null ? getTransactionDate().hashCode() : 0);
    }

    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, Object obj) {
        notifyVisibilityChanged(f, f2, i, i2, (TransactionDateEpoxyModel.TransactionDateHolder) obj);
    }

    @Override
    public void onVisibilityStateChanged(int i, Object obj) {
        notifyVisibilityStateChanged(i, (TransactionDateEpoxyModel.TransactionDateHolder) obj);
    }

    @Override
    public void unbind(Object obj) {
        notifyModelBound((TransactionDateEpoxyModel.TransactionDateHolder) obj);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int i) {
        handlePostBind(epoxyViewHolder, (TransactionDateEpoxyModel.TransactionDateHolder) obj, i);
    }

    @Override
    public String toString() {
        return "TransactionDateModel_{transactionDate=" + getTransactionDate() + "}" + super.toString();
    }

    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, EpoxyHolder epoxyHolder) {
        notifyVisibilityChanged(f, f2, i, i2, (TransactionDateEpoxyModel.TransactionDateHolder) epoxyHolder);
    }

    @Override
    public void onVisibilityStateChanged(int i, EpoxyHolder epoxyHolder) {
        notifyVisibilityStateChanged(i, (TransactionDateEpoxyModel.TransactionDateHolder) epoxyHolder);
    }

}
