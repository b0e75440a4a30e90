/*
 * Concrete Epoxy model for the salary transaction row, built on TransactionSalaryBaseModel. Each
 * fluent setter calls onMutation before storing through the base setter, and the model checks
 * before and after each bind that its state has not changed since addTo. Methods taking Object or
 * EpoxyHolder cast to TransactionSalaryHolder and forward to typed versions, which notify an
 * optional listener and then the base class. equals and hashCode compare the transaction and hint
 * by value, and the click listener and the three library listeners only by presence.
 */
package app.listitems;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import no.mivarex.minbank.models.dto.TransactionItem;

import kotlin.jvm.functions.Function1;

import strings.StringLookup;

public class TransactionSalaryModel extends TransactionSalaryBaseModel implements GeneratedModel {
    /**
     * These listener fields count in equals and hashCode only as present or absent.
     */
    private OnModelUnboundListener boundListener;
    private OnModelVisibilityStateChangedListener visibilityStateListener;
    private OnModelVisibilityChangedListener visibilityChangedListener;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The debug-validation call after the base add lets the library keep the add-time state
        // that the pre- and post-bind checks compare against.
        addWithDebugValidation(controller);
    }

    public TransactionSalaryModel accessibilityActionHint(String accessibilityActionHint) {
        // onMutation runs before the store in each setter, so the library can reject a change made
        // after the model was added to a controller.
        onMutation();
        super.setAccessibilityActionHint(accessibilityActionHint);
        return this;
    }

    public void handlePostBind(TransactionSalaryHolder holder, int position) {
        // Post-bind check with a message from the lookup table; the holder is not used.
        validateStateHasNotChangedSinceAdded(StringLookup.lookup(4886), position);
    }

    public void handlePreBind(EpoxyViewHolder holder, TransactionSalaryHolder previouslyBoundModel, int position) {
        // Pre-bind check; neither holder argument is read, only the position and the fixed
        // message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public TransactionSalaryModel id(long id) {
        super.id(id);
        return this;
    }

    public TransactionSalaryModel id(Number... ids) {
        // The varargs overload passes all the numbers to the base id and returns this type for
        // chaining.
        super.id(ids);
        return this;
    }

    @Override
    protected TransactionSalaryHolder createNewHolder(ViewParent parent) {
        // Returns a new holder each time; its views stay null until the library calls bindView on
        // it.
        return new TransactionSalaryHolder();
    }

    public TransactionSalaryModel clickListener(Function1 clickListener) {
        onMutation();
        super.setClickListener(clickListener);
        return this;
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TransactionSalaryHolder holder) {
        OnModelVisibilityChangedListener visibilityChangedListener = this.visibilityChangedListener;
        if (visibilityChangedListener != null) {
            // The listener gets the event before the base handler.
            visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    public void onVisibilityStateChanged(int previousState, TransactionSalaryHolder holder) {
        OnModelVisibilityStateChangedListener visibilityStateListener = this.visibilityStateListener;
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, holder, previousState);
        }
        super.onVisibilityStateChanged(previousState, holder);
    }

    public TransactionSalaryModel transaction(TransactionItem transaction) {
        onMutation();
        super.setTransaction(transaction);
        return this;
    }

    public void unbind(TransactionSalaryHolder holder) {
        // The base unbind runs first, and then the optional unbound listener receives this model
        // and the holder.
        super.unbind(holder);
        OnModelUnboundListener boundListener = this.boundListener;
        if (boundListener != null) {
            boundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        this.handlePostBind((TransactionSalaryHolder) holder, position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof TransactionSalaryModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            TransactionSalaryModel other = (TransactionSalaryModel) o;
            if (this.boundListener == null != (other.boundListener == null)) {
                return false;
            } else if (this.visibilityStateListener == null != (other.visibilityStateListener == null)) {
                return false;
            } else if (this.visibilityChangedListener == null != (other.visibilityChangedListener == null)) {
                return false;
            } else {
                if (this.getTransaction() != null) {
                    if (!this.getTransaction().equals(other.getTransaction())) {
                        return false;
                    }
                } else if (other.getTransaction() != null) {
                    return false;
                }

                // The click listener counts only by presence. The hint follows the same null rule
                // as the transaction: two nulls match, null against a value fails, and otherwise
                // String.equals decides. For example, hints "Open" and "Open" with both listeners
                // set give true.
                return this.getClickListener() == null != (other.getClickListener() == null) ? false : !(this.getAccessibilityActionHint() != null ? !this.getAccessibilityActionHint().equals(other.getAccessibilityActionHint()) : other.getAccessibilityActionHint() != null);
            }
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Same order as equals: a constant 0 term, 1 or 0 for each listener's presence, and value
        // hashes for the transaction and hint, with each step multiplied by 31.
        result = result * 31 + 0;
        result = result * 31 + (this.boundListener != null ? 1 : 0);
        result = result * 31 + (this.visibilityStateListener != null ? 1 : 0);
        result = result * 31 + (this.visibilityChangedListener != null ? 1 : 0);
        result = result * 31 + (this.getTransaction() != null ? this.getTransaction().hashCode() : 0);
        result = result * 31 + (this.getClickListener() != null ? 1 : 0);
        result = result * 31 + (this.getAccessibilityActionHint() != null ? this.getAccessibilityActionHint().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the builder names with the base getters' values, then appends the base toString.
        return "TransactionSalaryModel_{transaction=" + this.getTransaction() + ", accessibilityActionHint=" + this.getAccessibilityActionHint() + "}" + super.toString();
    }

    /**
     * These bridges cast the library's untyped holder to TransactionSalaryHolder and forward it,
     * so a holder of another type throws ClassCastException.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object holder) {
        onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (TransactionSalaryHolder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int previousState, Object holder) {
        onVisibilityStateChanged(previousState, (TransactionSalaryHolder) holder);
    }

    @Override
    public void unbind(Object holder) {
        unbind((TransactionSalaryHolder) holder);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        handlePreBind(holder, (TransactionSalaryHolder) object, position);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder holder) {
        onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (TransactionSalaryHolder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int previousState, EpoxyHolder holder) {
        onVisibilityStateChanged(previousState, (TransactionSalaryHolder) holder);
    }
}
