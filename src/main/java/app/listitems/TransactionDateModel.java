/*
 * Concrete Epoxy model for the month header row. withTransactionDate calls onMutation before
 * replacing the date and returns this for chaining, and id and withNumbers set the model's id.
 * addTo registers the model with debug validation, and the checks run before and after each bind
 * compare the model against the state recorded when it was added. The visibility and unbind
 * callbacks cast the holder and pass it to an optional listener and to the base class. equals and
 * hashCode compare the date by value and each listener only by presence.
 */
package app.listitems;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import no.mivarex.minbank.models.dto.TransactionDateItem;

import strings.StringLookup;

public class TransactionDateModel extends TransactionDateBaseModel implements GeneratedModel {
    /**
     * Optional callbacks compared only by presence in equals and hashCode; each dispatch method
     * skips a listener that is null.
     */
    private OnModelUnboundListener onUnbindListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener visibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener visibilityStateChangedListener_epoxyGeneratedModel;

    @Override
    protected TransactionDateBaseModel.TransactionDateHolder createNewHolder(ViewParent view) {
        // Returns an empty holder; its header view is assigned only when bindView runs.
        return new TransactionDateBaseModel.TransactionDateHolder();
    }

    public void bindHolder(TransactionDateBaseModel.TransactionDateHolder holder, int position) {
        // Reached through handlePostBind after the header is written. It repeats the
        // unchanged-state check with the position passed along.
        validateStateHasNotChangedSinceAdded(StringLookup.lookup(5012), position);
    }

    public void validateBind(EpoxyViewHolder viewHolder, TransactionDateBaseModel.TransactionDateHolder holder, int position) {
        // Reached through handlePreBind, before the header is written.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public TransactionDateModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Builds the id from any number of numbers through the base id(Number...); the same numbers
     * give the same id.
     */
    public TransactionDateModel withNumbers(Number... other) {
        super.id(other);
        return this;
    }

    @Override
    public void handlePostBind(Object obj, int i) {
        this.bindHolder((TransactionDateBaseModel.TransactionDateHolder) obj, i);
    }

    public void dispatchVisibilityStateChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TransactionDateBaseModel.TransactionDateHolder view) {
        OnModelVisibilityChangedListener listener = this.visibilityStateChangedListener_epoxyGeneratedModel;
        if(listener != null) {
            listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        // The model's listener runs first, then the base-class callback.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // super.addTo runs first, then the debug validation, which records this model's state for
        // the bind checks.
        addWithDebugValidation(controller);
    }

    public void dispatchVisibilityChanged(int viewPos, TransactionDateBaseModel.TransactionDateHolder view) {
        OnModelVisibilityStateChangedListener listener = this.visibilityChangedListener_epoxyGeneratedModel;
        if(listener != null) {
            listener.onVisibilityStateChanged(this, view, viewPos);
        }

        // The listener runs first, then the base callback, in the same order as the other
        // visibility path.
        super.onVisibilityStateChanged(viewPos, view);
    }

    /**
     * Returns this for chaining. onMutation() is called before the date is replaced.
     */
    public TransactionDateModel withTransactionDate(TransactionDateItem transactionDate) {
        onMutation();
        super.setTransactionDate(transactionDate);
        return this;
    }

    public void dispatchUnbound(TransactionDateBaseModel.TransactionDateHolder view) {
        // The base unbind runs before the listener, the reverse of the visibility paths.
        super.unbind(view);
        OnModelUnboundListener listener = this.onUnbindListener_epoxyGeneratedModel;
        if(listener != null) {
            listener.onModelUnbound(this, view);
        }
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object view) {
        // This Object overload and the EpoxyHolder overload below both cast the holder and reach
        // the same dispatch method.
        this.dispatchVisibilityStateChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, ((TransactionDateBaseModel.TransactionDateHolder)view));
    }

    @Override
    public void onVisibilityStateChanged(int viewPos, Object view) {
        this.dispatchVisibilityChanged(viewPos, ((TransactionDateBaseModel.TransactionDateHolder)view));
    }

    @Override
    public void unbind(Object object) {
        this.dispatchUnbound(((TransactionDateBaseModel.TransactionDateHolder)object));
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
        this.validateBind(viewHolder, ((TransactionDateBaseModel.TransactionDateHolder)object), position);
    }

    @Override
    public String toString() {
        return "TransactionDateModel_{transactionDate=" + this.getTransactionDate() + "}" + super.toString();
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder view) {
        this.dispatchVisibilityStateChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, ((TransactionDateBaseModel.TransactionDateHolder)view));
    }

    @Override
    public void onVisibilityStateChanged(int viewPos, EpoxyHolder view) {
        this.dispatchVisibilityChanged(viewPos, ((TransactionDateBaseModel.TransactionDateHolder)view));
    }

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
            OnModelUnboundListener unbindListener = this.onUnbindListener_epoxyGeneratedModel;
            // Listeners are compared by null-ness alone, so two different non-null listeners count
            // as equal.
            if(unbindListener == null ^ that.onUnbindListener_epoxyGeneratedModel == null) {
                return false;
            } else if(visibilityChangedListener_epoxyGeneratedModel == null ^ that.visibilityChangedListener_epoxyGeneratedModel == null) {
                return false;
            } else if(this.visibilityStateChangedListener_epoxyGeneratedModel == null ^ that.visibilityStateChangedListener_epoxyGeneratedModel == null) {
                return false;
            } else {
                Object transactionDate = this.getTransactionDate();
                // The date is compared by value through its own equals; two null dates count as
                // equal.
                if(transactionDate == null ? !(that.getTransactionDate() == null) : !transactionDate.equals(that.getTransactionDate())) {
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The constant step keeps a fixed slot. Each listener adds 1 only when present, and then
        // the date's own hash is added, or 0 when there is no date. Models that equals treats as
        // equal therefore get equal hashes.
        result = result * 31 + 0;
        result = result * 31 + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = result * 31 + (visibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = result * 31 + (this.visibilityStateChangedListener_epoxyGeneratedModel == null ? 0 : 1);
        Object dateModel = this.getTransactionDate();
        result = result * 31 + (dateModel == null ? 0 : dateModel.hashCode());
        return result;
    }
}
