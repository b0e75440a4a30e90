/*
 * Concrete Epoxy model for the own-account row. Its builder setters store values in the
 * OwnAccountPaymentFlowModel fields, and equals and hashCode over those fields let the
 * controller's diff decide whether a row needs rebinding. Before and after each bind,
 * validateStateHasNotChangedSinceAdded checks that the model was not changed after addTo.
 * Visibility events go first to the optional listeners held here and then to the superclass, while
 * unbind runs the superclass first. Every untyped overload casts its holder to OwnAccountHolder.
 */
package app.paymentflow;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import no.mivarex.minbank.core.epoxy.data.paymentflow.OwnAccountType;

import strings.StringLookup;

/**
 * Concrete model. Every builder setter calls onMutation() before it changes a field.
 */
public class OwnAccountPaymentFlowItemModel extends OwnAccountPaymentFlowModel implements GeneratedModel, OwnAccountPaymentFlowItemBuilder {

    /**
     * These three listeners count only by presence (null or not) in equals and hashCode.
     */
    private OnModelUnboundListener modelUnboundListener;
    private OnModelVisibilityStateChangedListener visibilityStateChangedListener;
    private OnModelVisibilityChangedListener visibilityChangedListener;

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void unbindHolder(OwnAccountHolder holder) {
        // The superclass clears the root click listener before the unbound listener is told.
        super.unbindHolder(holder);
        OnModelUnboundListener listener = this.modelUnboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    @Override
    public OwnAccountPaymentFlowItemModel accessibilityText(String accessibilityText) {
        // onMutation runs before the write, so a mutation that Epoxy refuses throws before any
        // field changes.
        onMutation();
        super.setContentDescription(accessibilityText);
        return this;
    }

    @Override
    public OwnAccountPaymentFlowItemModel accessibilityActionHint(String accessibilityActionHint) {
        onMutation();
        super.setHint(accessibilityActionHint);
        return this;
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        onPostBind((OwnAccountHolder) holder, position);
    }

    @Override
    public OwnAccountPaymentFlowItemModel accountWarning(kotlin.Pair accountWarning) {
        onMutation();
        // The pair's first item is the warning text and its second an optional link, as bindHolder
        // reads them.
        super.setAccountWarning(accountWarning);
        return this;
    }

    @Override
    protected OwnAccountHolder createNewHolder(ViewParent parent) {
        return new OwnAccountHolder();
    }

    /**
     * Compares the current hash code with the one taken in addTo and throws, with the looked-up
     * message, if they differ. This only works because hashCode covers every bound field.
     */
    public void onPostBind(OwnAccountHolder holder, int position) {
        validateStateHasNotChangedSinceAdded(StringLookup.get(14596), position);
    }

    /**
     * Same check as onPostBind but run before binding, so a change made after addTo is caught
     * before any view is touched.
     */
    public void onPreBind(EpoxyViewHolder viewHolder, OwnAccountHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public OwnAccountPaymentFlowItemModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Delegates both key and id to super.id and returns this for chaining.
     */
    @Override
    public OwnAccountPaymentFlowItemModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public boolean equals(Object o10) {
        if (o10 == this) {
            return true;
        }
        if (!(o10 instanceof OwnAccountPaymentFlowItemModel)) {
            return false;
        }
        if (!super.equals(o10)) {
            return false;
        }
        OwnAccountPaymentFlowItemModel ownAccountPaymentFlowItemModel = (OwnAccountPaymentFlowItemModel) o10;
        if ((this.modelUnboundListener == null) != (ownAccountPaymentFlowItemModel.modelUnboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (ownAccountPaymentFlowItemModel.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (ownAccountPaymentFlowItemModel.visibilityChangedListener == null)) {
            return false;
        }
        OwnAccountType ownAccountType = this.ownAccountType;
        if (ownAccountType == null ? ownAccountPaymentFlowItemModel.ownAccountType != null : !ownAccountType.equals(ownAccountPaymentFlowItemModel.ownAccountType)) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(ownAccountPaymentFlowItemModel.getTitle()) : ownAccountPaymentFlowItemModel.getTitle() != null) {
            return false;
        }
        if (getSubtitle() != null ? !getSubtitle().equals(ownAccountPaymentFlowItemModel.getSubtitle()) : ownAccountPaymentFlowItemModel.getSubtitle() != null) {
            return false;
        }
        if (getValidationError() != null ? !getValidationError().equals(ownAccountPaymentFlowItemModel.getValidationError()) : ownAccountPaymentFlowItemModel.getValidationError() != null) {
            return false;
        }
        if ((this.onClickListener == null) != (ownAccountPaymentFlowItemModel.onClickListener == null)) {
            return false;
        }
        // Equality of the warning depends on the equals method of Pair.
        if (getAccountWarning() != null ? !getAccountWarning().equals(ownAccountPaymentFlowItemModel.getAccountWarning()) : ownAccountPaymentFlowItemModel.getAccountWarning() != null) {
            return false;
        }
        // hintEnabled holds the value set by isEditable.
        if (this.hintEnabled != ownAccountPaymentFlowItemModel.hintEnabled) {
            return false;
        }
        if (getContentDescription() != null ? !getContentDescription().equals(ownAccountPaymentFlowItemModel.getContentDescription()) : ownAccountPaymentFlowItemModel.getContentDescription() != null) {
            return false;
        }
        if (getHint() != null ? !getHint().equals(ownAccountPaymentFlowItemModel.getHint()) : ownAccountPaymentFlowItemModel.getHint() != null) {
            return false;
        }
        return true;
    }

    @Override
    public OwnAccountPaymentFlowItemModel isEditable(boolean isEditable) {
        onMutation();
        this.hintEnabled = isEditable;
        return this;
    }

    @Override
    public OwnAccountPaymentFlowItemModel onClickListener(View.OnClickListener onClickListener) {
        onMutation();
        this.onClickListener = onClickListener;
        return this;
    }

    /**
     * Notifies the registered listener first, then calls the superclass onVisibilityChanged.
     */
    public void onHolderVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, OwnAccountHolder holder) {
        OnModelVisibilityChangedListener listener = this.visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, in the same order as equals.
        // The constant 0 and the 0-or-1 listener terms keep presence-only comparison consistent
        // with equals. Example: with super.hashCode() equal to 1 and no listeners set, iHashCode
        // is 31 to the fifth power, 28629151; larger values wrap around in int arithmetic.
        int iHashCode = (((((((super.hashCode() * 31) + 0) * 31) + (this.modelUnboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31
                + (this.visibilityChangedListener != null ? 1 : 0)) * 31;
        OwnAccountType ownAccountType = this.ownAccountType;
        return ((((((((((((((((iHashCode + (ownAccountType != null ? ownAccountType.hashCode() : 0)) * 31) + (getTitle() != null ? getTitle().hashCode() : 0)) * 31)
                + (getSubtitle() != null ? getSubtitle().hashCode() : 0)) * 31) + (getValidationError() != null ? getValidationError().hashCode() : 0)) * 31)
                + (this.onClickListener == null ? 0 : 1)) * 31) + (getAccountWarning() != null ? getAccountWarning().hashCode() : 0)) * 31)
                + (this.hintEnabled ? 1 : 0)) * 31) + (getContentDescription() != null ? getContentDescription().hashCode() : 0)) * 31)
                + (getHint() != null ? getHint().hashCode() : 0);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object holder) {
        // Untyped overload; the cast throws ClassCastException for a holder of another type.
        onHolderVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (OwnAccountHolder) holder);
    }

    /**
     * As in onHolderVisibilityChanged, the optional listener runs before the superclass.
     */
    public void onHolderVisibilityStateChanged(int visibilityState, OwnAccountHolder holder) {
        OnModelVisibilityStateChangedListener listener = this.visibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, Object holder) {
        onHolderVisibilityStateChanged(visibilityState, (OwnAccountHolder) holder);
    }

    @Override
    public OwnAccountPaymentFlowItemModel ownAccountType(OwnAccountType ownAccountType) {
        // ownAccountType is required: getOwnAccountType throws during bind if it was never set.
        onMutation();
        this.ownAccountType = ownAccountType;
        return this;
    }

    @Override
    public OwnAccountPaymentFlowItemModel subtitle(String subtitle) {
        onMutation();
        super.setSubtitle(subtitle);
        return this;
    }

    @Override
    public OwnAccountPaymentFlowItemModel title(String title) {
        onMutation();
        super.setTitle(title);
        return this;
    }

    @Override
    public OwnAccountPaymentFlowItemModel validationError(Integer validationError) {
        onMutation();
        // validationError is a string resource id; null hides the error text.
        super.setValidationError(validationError);
        return this;
    }

    @Override
    public void unbind(Object holder) {
        unbindHolder((OwnAccountHolder) holder);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
        onPreBind(viewHolder, (OwnAccountHolder) holder, position);
    }

    @Override
    public String toString() {
        // Uses the builder names, so isEditable shows hintEnabled, and accessibilityText and
        // accessibilityActionHint show the content description and hint. The superclass string
        // follows the closing brace.
        return "OwnAccountPaymentFlowItemModel_{ownAccountType=" + this.ownAccountType + ", title=" + getTitle() + ", subtitle=" + getSubtitle() + ", validationError=" + getValidationError() + ", onClickListener=" + this.onClickListener + ", accountWarning=" + getAccountWarning() + ", isEditable=" + this.hintEnabled + ", accessibilityText=" + getContentDescription() + ", accessibilityActionHint=" + getHint() + "}" + super.toString();
    }

    /**
     * Routes to onHolderVisibilityChanged, which calls super.onVisibilityChanged rather than this override, so the
     * call does not loop.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder holder) {
        onHolderVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (OwnAccountHolder) holder);
    }

    /**
     * Same routing as onVisibilityChanged. onHolderVisibilityStateChanged calls super.onVisibilityStateChanged, so the call does not
     * loop.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, EpoxyHolder holder) {
        onHolderVisibilityStateChanged(visibilityState, (OwnAccountHolder) holder);
    }
}
