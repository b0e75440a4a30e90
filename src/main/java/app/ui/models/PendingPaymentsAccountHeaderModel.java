/*
 * Backs a list row that shows an account name, account number, payment count and total payment
 * amount, as an Epoxy model built on AccountSummaryModel. The builder setters call onMutation and
 * then write an AccountSummaryModel field with a different name, so the interface names (title,
 * subtitle, description, buttonText, canHide) do not match the stored fields. Epoxy drives the
 * lifecycle: addTo registers the model, and handlePreBind and handlePostBind check that the
 * equals/hashCode state has not changed since it was added. The Object and EpoxyHolder callbacks
 * cast to AccountHolder and forward to typed handlers, which combine an optional listener with the
 * superclass behaviour.
 */
package app.ui.models;

import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import strings.StringLookup;

public class PendingPaymentsAccountHeaderModel extends AccountSummaryModel implements GeneratedModel, PendingPaymentsAccountHeaderModelBuilder {
    /**
     * Only null checks read these listeners. equals and hashCode look only at whether each one is
     * set, so models holding different non-null listeners still compare equal.
     */
    private OnModelUnboundListener onUnbindListener;
    private OnModelVisibilityStateChangedListener onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener onVisibilityChangedListener;

    @Override
    public void addTo(EpoxyController epoxyController) {
        // super.addTo runs before addWithDebugValidation; keep this order.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    /**
     * account name label
     */
    @Override
    public PendingPaymentsAccountHeaderModel setTitle(String title) {
        // onMutation() runs before the field changes in each of these setters. Keep the call ahead of the
        // assignment.
        onMutation();
        super.setAccountName(title);
        return this;
    }

    /**
     * account number label
     */
    @Override
    public PendingPaymentsAccountHeaderModel setSubtitle(String subtitle) {
        // The subtitle is stored as the account number, not in any subtitle field.
        onMutation();
        super.setAccountNumber(subtitle);
        return this;
    }

    @Override
    protected AccountHolder createNewHolder(ViewParent parent) {
        return new AccountHolder();
    }

    /**
     * The holder is not used here. Only the looked-up string and the position are passed to validateStateHasNotChangedSinceAdded.
     */
    public void bind(AccountHolder holder, int position) {
        validateStateHasNotChangedSinceAdded(StringLookup.get(4751), position);
    }

    public void validateBinding(@NonNull EpoxyViewHolder parent, AccountHolder holder, int position) {
        // Reached from handlePreBind before the views are bound. Epoxy reports this message if the
        // current hashCode differs from the one taken when the model was added, so a field left
        // out of hashCode escapes this check.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public PendingPaymentsAccountHeaderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public PendingPaymentsAccountHeaderModel setMessage(CharSequence text) {
        // The text becomes the model id through super.id, not displayed content. Unlike the field
        // setters, this one does not call onMutation.
        super.id(text);
        return this;
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, AccountHolder accountHolder) {
        if (onVisibilityChangedListener != null) {
            // The listener is told first and then the superclass handler runs. With a null
            // listener it goes straight to super.
            onVisibilityChangedListener.onVisibilityChanged(this, accountHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, accountHolder);
    }

    public void onVisibilityStateChanged(int visibilityState, AccountHolder accountHolder) {
        if (onVisibilityStateChangedListener != null) {
            onVisibilityStateChangedListener.onVisibilityStateChanged(this, accountHolder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, accountHolder);
    }

    /**
     * number of payments line
     */
    @Override
    public PendingPaymentsAccountHeaderModel setDescription(String description) {
        onMutation();
        // The description string is stored as the payment count, so the count arrives here as
        // text.
        super.setPaymentsCount(description);
        return this;
    }

    /**
     * the total amount payment line
     */
    @Override
    public PendingPaymentsAccountHeaderModel setButtonText(String buttonText) {
        onMutation();
        // The button text is stored as the total payment amount line.
        super.setPaymentsTotalAmount(buttonText);
        return this;
    }

    @Override
    public void handlePostBind(Object o, int i) {
        // Epoxy calls this after binding. It only forwards to the two-argument bind, which repeats
        // the state check.
        bind((AccountHolder) o, i);
    }

    @Override
    public PendingPaymentsAccountHeaderModel setCanHide(boolean canHide) {
        onMutation();
        // canHide is stored as the margins-enabled flag, which toString prints as
        // symmetricalVerticalMargins.
        super.setMarginsEnabled(canHide);
        return this;
    }

    public void onUnbind(AccountHolder holder) {
        // Unlike the visibility handlers, the superclass runs first and the listener is told
        // afterwards.
        super.unbind(holder);
        if (onUnbindListener != null) {
            onUnbindListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PendingPaymentsAccountHeaderModel)) {
            return false;
        }
        // Base-class state must match before any field here is compared.
        if (!super.equals(o)) {
            return false;
        }
        PendingPaymentsAccountHeaderModel that = (PendingPaymentsAccountHeaderModel) o;
        if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        // Each string field is compared null-safely: two nulls match, while one null and one value
        // do not.
        if (getAccountName() != null ? !getAccountName().equals(that.getAccountName()) : that.getAccountName() != null) {
            return false;
        }
        if (getAccountNumber() != null ? !getAccountNumber().equals(that.getAccountNumber()) : that.getAccountNumber() != null) {
            return false;
        }
        if (getPaymentsCount() != null ? !getPaymentsCount().equals(that.getPaymentsCount()) : that.getPaymentsCount() != null) {
            return false;
        }
        if (getPaymentsTotalAmount() != null ? !getPaymentsTotalAmount().equals(that.getPaymentsTotalAmount()) : that.getPaymentsTotalAmount() != null) {
            return false;
        }
        if (getContentDescription() != null ? !getContentDescription().equals(that.getContentDescription()) : that.getContentDescription() != null) {
            return false;
        }
        // The content description is compared and hashed too, though none of this class's setters
        // writes it.
        return isMarginsEnabled() == that.isMarginsEnabled();

    }

    @Override
    public int hashCode() {
        // Folds the same fields equals uses, in the same order, each step multiplying by 31 and
        // adding the field's hash or a 0/1 flag. For example, when margins are enabled the last
        // step adds 1 instead of 0, so toggling canHide changes the hash and trips the bind-time
        // check.
        int result = super.hashCode();
        // fixed slot, always 0
        result = 31 * result + 0;
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (getAccountName() != null ? getAccountName().hashCode() : 0);
        result = 31 * result + (getAccountNumber() != null ? getAccountNumber().hashCode() : 0);
        result = 31 * result + (getPaymentsCount() != null ? getPaymentsCount().hashCode() : 0);
        result = 31 * result + (getPaymentsTotalAmount() != null ? getPaymentsTotalAmount().hashCode() : 0);
        result = 31 * result + (getContentDescription() != null ? getContentDescription().hashCode() : 0);
        result = 31 * result + (isMarginsEnabled() ? 1 : 0);
        return result;
    }

    /**
     * These Object and EpoxyHolder overloads cast and forward to the typed handlers. A holder of another
     * type throws ClassCastException.
     */
    @Override
    public void onVisibilityChanged(float f, float f1, int i, int i1, Object o) {
        onVisibilityChanged(f, f1, i, i1, (AccountHolder) o);
    }

    @Override
    public void onVisibilityStateChanged(int i, Object o) {
        onVisibilityStateChanged(i, (AccountHolder) o);
    }

    @Override
    public void unbind(Object o) {
        onUnbind((AccountHolder) o);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object o, int i) {
        validateBinding(viewHolder, (AccountHolder) o, i);
    }

    @Override
    public String toString() {
        // The labels use the stored field names, not the builder setter names, and the superclass
        // string follows the braces.
        return "PendingPaymentsAccountHeaderModel_{" +
            "accountName=" + getAccountName() +
            ", accountNumber=" + getAccountNumber() +
            ", paymentsCount=" + getPaymentsCount() +
            ", paymentsTotalAmount=" + getPaymentsTotalAmount() +
            ", headerAccessibilityText=" + getContentDescription() +
            ", symmetricalVerticalMargins=" + isMarginsEnabled() +
            "}" + super.toString();
    }

    /**
     * This routes through onVisibilityChanged so the listener fires before super.onVisibilityChanged is reached.
     */
    @Override
    public void onVisibilityChanged(float f, float f1, int i, int i1, EpoxyHolder holder) {
        onVisibilityChanged(f, f1, i, i1, (AccountHolder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int i, EpoxyHolder holder) {
        onVisibilityStateChanged(i, (AccountHolder) holder);
    }
}
