/*
 * Concrete Epoxy model for the invoice card. withInvoice and the two listener setters call
 * onMutation before changing state, and all of them return this for chaining. addTo registers the
 * model with debug validation, and the checks run before and after each bind compare the model
 * against the state recorded when it was added. equals and hashCode cover the invoice by value but
 * each listener only by whether it is present, so replacing one non-null listener with another
 * does not make two models differ. The visibility and unbind callbacks cast the holder and forward
 * it to an optional listener and to the base class.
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

import no.mivarex.minbank.models.dto.InvoiceDto;

import kotlin.jvm.functions.Function2;

import strings.StringLookup;

public class InvoiceCardModel extends InvoiceCardBaseModel implements GeneratedModel {
    /**
     * Optional callbacks that equals and hashCode compare only by presence; each dispatch method
     * skips a listener that is null.
     */
    private OnModelUnboundListener onUnbindListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener onVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener onVisibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * Returns an empty holder. Its views are assigned only when bindView(view) runs.
     */
    @Override
    protected InvoiceCardBaseModel.InvoiceCardHolder createNewHolder(ViewParent view) {
        return new InvoiceCardBaseModel.InvoiceCardHolder();
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo runs first, then the debug validation, which records this model's state at
        // adding time for the later bind checks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Reached through handlePostBind after the view is filled. It repeats the unchanged-state
     * check with the position passed along.
     */
    public void bindHolder(InvoiceCardBaseModel.InvoiceCardHolder holder, int position) {
        validateStateHasNotChangedSinceAdded(StringLookup.lookup(4982), position);
    }

    /**
     * Reached through handlePreBind, before the view is filled.
     */
    public void validateBind(EpoxyViewHolder viewHolder, InvoiceCardBaseModel.InvoiceCardHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public InvoiceCardModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Builds the id from one or more character sequences through the base id(key, other), so equal
     * keys give equal ids.
     */
    public InvoiceCardModel withKeys(CharSequence key, CharSequence... other) {
        super.id(key, other);
        return this;
    }

    /**
     * Returns this for chaining. onMutation() is called before the invoice is replaced; the two listener
     * setters below follow the same order.
     */
    public InvoiceCardModel withInvoice(final InvoiceDto invoice) {
        onMutation();
        super.setInvoice(invoice);
        return this;
    }

    public InvoiceCardModel withApproveListener(final Function2 approveListener) {
        onMutation();
        super.setApproveListener(approveListener);
        return this;
    }

    public InvoiceCardModel withCardClickListener(final Function2 cardClickListener) {
        onMutation();
        super.setCardClickListener(cardClickListener);
        return this;
    }

    @Override
    public void handlePostBind(Object obj, int i) {
        this.bindHolder((InvoiceCardBaseModel.InvoiceCardHolder) obj, i);
    }

    public void dispatchVisibilityStateChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, InvoiceCardBaseModel.InvoiceCardHolder holder) {
        OnModelVisibilityChangedListener listener = this.onVisibilityStateChangedListener_epoxyGeneratedModel;
        if(listener != null) {
            listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        // The model's listener runs first, then the base-class callback.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    public void dispatchVisibilityChanged(int viewPos, InvoiceCardBaseModel.InvoiceCardHolder holder) {
        OnModelVisibilityStateChangedListener listener = this.onVisibilityChangedListener_epoxyGeneratedModel;
        if(listener != null) {
            listener.onVisibilityStateChanged(this, holder, viewPos);
        }

        // Same order as above: the listener first, then the base callback.
        super.onVisibilityStateChanged(viewPos, holder);
    }

    public void dispatchUnbound(InvoiceCardBaseModel.InvoiceCardHolder holder) {
        // Unlike the visibility paths, the base unbind runs before the listener.
        super.unbind(holder);
        OnModelUnboundListener listener = this.onUnbindListener_epoxyGeneratedModel;
        if(listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object view) {
        this.dispatchVisibilityStateChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, ((InvoiceCardBaseModel.InvoiceCardHolder)view));
    }

    @Override
    public void onVisibilityStateChanged(int viewPos, Object view) {
        this.dispatchVisibilityChanged(viewPos, ((InvoiceCardBaseModel.InvoiceCardHolder)view));
    }

    @Override
    public void unbind(Object object) {
        this.dispatchUnbound(((InvoiceCardBaseModel.InvoiceCardHolder)object));
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
        this.validateBind(viewHolder, ((InvoiceCardBaseModel.InvoiceCardHolder)object), position);
    }

    @Override
    public String toString() {
        return "InvoiceCardModel_{invoice=" + this.getInvoice() + "}" + super.toString();
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder view) {
        this.dispatchVisibilityStateChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, ((InvoiceCardBaseModel.InvoiceCardHolder)view));
    }

    @Override
    public void onVisibilityStateChanged(int viewPos, EpoxyHolder view) {
        this.dispatchVisibilityChanged(viewPos, ((InvoiceCardBaseModel.InvoiceCardHolder)view));
    }

    @Override
    public boolean equals(Object obj) {
        if(obj == this) {
            return true;
        } else if(!(obj instanceof InvoiceCardModel)) {
            return false;
        } else if(!super.equals(obj)) {
            return false;
        } else {
            InvoiceCardModel that = (InvoiceCardModel)obj;
            OnModelUnboundListener unbindListener = this.onUnbindListener_epoxyGeneratedModel;
            // Listeners are compared by null-ness alone, so two different non-null listeners count
            // as equal here.
            if(unbindListener == null ^ that.onUnbindListener_epoxyGeneratedModel == null) {
                return false;
            } else if(onVisibilityChangedListener_epoxyGeneratedModel == null ^ that.onVisibilityChangedListener_epoxyGeneratedModel == null) {
                return false;
            } else if(this.onVisibilityStateChangedListener_epoxyGeneratedModel == null ^ that.onVisibilityStateChangedListener_epoxyGeneratedModel == null) {
                return false;
            } else {
                Object invoice = this.getInvoice();
                // The invoice is the only field compared by value, through its own equals. Two
                // null invoices count as equal.
                if(invoice == null ? !(that.getInvoice() == null) : !invoice.equals(that.getInvoice())) {
                    return false;
                } else if(this.getApproveListener() == null ^ that.getApproveListener() == null) {
                    return false;
                } else {
                    return (this.getCardClickListener() == null) == (that.getCardClickListener() == null);
                }
            }
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The constant step keeps a fixed slot. Each listener then adds 1 only when present, so
        // models that equals treats as equal get equal hashes. For example, with a null invoice,
        // an approve listener and no card listener, the last three steps add 0, 1 and 0.
        result = result * 31 + 0;
        result = result * 31 + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = result * 31 + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = result * 31 + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        Object invoice = this.getInvoice();
        result = result * 31 + (invoice == null ? 0 : invoice.hashCode());
        result = result * 31 + (this.getApproveListener() == null ? 0 : 1);
        result = result * 31 + (this.getCardClickListener() != null ? 1 : 0);
        return result;
    }
}
