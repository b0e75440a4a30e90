/*
 * Builds one row of the payment flow as an Epoxy model on top of PaymentItemBase. Each chained
 * setter first calls onMutation, so Epoxy can refuse changes once the model has been added to a
 * controller. It then stores the value in a base-class property, often under a different name.
 * addTo records the model's state, and handlePreBind and handlePostBind later compare the current
 * hashCode against it, so equals and hashCode must cover every field a setter can change. Unbind
 * and visibility callbacks are forwarded to optional listeners held here.
 */
package app.paymentflow;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import strings.StringLookup;

public class DatePaymentFlowItemModel extends PaymentItemBase
        implements GeneratedModel<PaymentItemBase.PaymentItemHolder>,
                PaymentFlowModelBuilder {
    /**
     * Optional callback run after the views are unbound; equals and hashCode count only whether it
     * is set.
     */
    private OnModelUnboundListener boundListener;
    /**
     * Optional listeners for visibility events; like the unbind listener, only their presence
     * affects equality.
     */
    private OnModelVisibilityStateChangedListener visibilityStateChangedListener;
    private OnModelVisibilityChangedListener visibilityChangedListener;

    @NonNull
    @Override
    public DatePaymentFlowItemModel setDescription(@NonNull String s) {
        // onMutation comes before the write so that a change to an already added model is caught
        // before any state changes.
        this.onMutation();
        super.setSubtitle(s);
        return this;
    }

    @Override
    public DatePaymentFlowItemModel setIconRes(int i) {
        this.onMutation();
        // The icon resource is stored in the base class and compared as an int by equals.
        super.updateIconRes(i);
        return this;
    }

    @NonNull
    @Override
    public DatePaymentFlowItemModel setAccessibilityText(@NonNull String s) {
        this.onMutation();
        super.setContentDescription(s);
        return this;
    }

    @NonNull
    @Override
    protected PaymentItemHolder createNewHolder(@NonNull ViewParent parent) {
        return new PaymentItemHolder();
    }

    @Override
    public void addTo(@NonNull EpoxyController controller) {
        // super.addTo adds the model to the controller; addWithDebugValidation then records its
        // hashCode so the bind hooks can detect later edits.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void unbind(@NonNull EpoxyHolder holder) {
        // The views are released before the listener runs, so the listener sees a holder that is
        // already unbound.
        unbindViews((PaymentItemHolder) holder);
        if (boundListener != null) {
            boundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void handlePostBind(@NonNull PaymentItemHolder object, int n) {
        // Runs after bind with position n; if the hashCode differs from the one stored in addTo,
        // Epoxy reports the looked-up message.
        validateStateHasNotChangedSinceAdded(StringLookup.get(8235), n);
    }

    @Override
    public void handlePreBind(@NonNull EpoxyViewHolder object, @NonNull PaymentItemHolder object2, int n) {
        // Same check before binding: calling setTitle after addTo changes the title's share of the
        // hash, so this reports the message shown.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", n);
    }

    @Override
    public void onVisibilityChanged(float f, float f2, int n, int n2, @NonNull EpoxyHolder holder) {
        // The listener receives the visible height and width percentages and the visible pixel
        // sizes in the same order, before the base class handles them.
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, holder, f, f2, n, n2);
        }
        super.onVisibilityChanged(f, f2, n, n2, holder);
    }

    @Override
    public void onVisibilityStateChanged(int n, @NonNull EpoxyHolder holder) {
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, holder, n);
        }
        super.onVisibilityStateChanged(n, holder);
    }

    @Override
    public DatePaymentFlowItemModel id(long id) {
        super.id(id);
        return this;
    }

    @NonNull
    @Override
    public DatePaymentFlowItemModel setLabel(CharSequence value, long id) {
        // Epoxy combines the label and number into the model id; the label is not stored as a
        // field, so it takes no part in equals or hashCode.
        super.id(value, id);
        return this;
    }

    @NonNull
    @Override
    public DatePaymentFlowItemModel setEditable(boolean z) {
        this.onMutation();
        // Written straight to the inherited hintEnabled flag, which equals, hashCode and toString
        // read.
        this.hintEnabled = z;
        return this;
    }

    @NonNull
    @Override
    public DatePaymentFlowItemModel setIcon(Integer icon) {
        this.onMutation();
        // The icon integer is stored through setErrorResId and read back by getErrorResId in
        // equals, hashCode and toString.
        super.setErrorResId(icon);
        return this;
    }

    @NonNull
    @Override
    public DatePaymentFlowItemModel setEnabled(boolean z) {
        this.onMutation();
        // The enabled flag is kept as the base class's accessory flag, read back by
        // isShowAccessory.
        super.setShowAccessory(z);
        return this;
    }

    @NonNull
    @Override
    public DatePaymentFlowItemModel setHintValue(@org.jetbrains.annotations.Nullable String hint) {
        onMutation();
        super.setHint(hint);
        return this;
    }

    @NonNull
    @Override
    public DatePaymentFlowItemModel setCaption(@NonNull String caption) {
        onMutation();
        super.setFootnote(caption);
        return this;
    }

    @NonNull
    @Override
    public DatePaymentFlowItemModel setOnClickListener(@NonNull View.OnClickListener onClickListener) {
        onMutation();
        this.onClickListener = onClickListener;
        return this;
    }

    @NonNull
    @Override
    public DatePaymentFlowItemModel setFooter(@NonNull String errorText) {
        onMutation();
        super.setDetail(errorText);
        return this;
    }

    @NonNull
    @Override
    public DatePaymentFlowItemModel setTitle(@NonNull String title) {
        onMutation();
        this.title = title;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DatePaymentFlowItemModel)) return false;
        if (!super.equals(o)) return false;
        DatePaymentFlowItemModel that = (DatePaymentFlowItemModel) o;
        // Listeners are compared only for presence: swapping one non-null listener for another
        // leaves the models equal, so Epoxy sees no change and does not rebind.
        if ((boundListener == null) != (that.boundListener == null)) return false;
        if ((visibilityStateChangedListener == null)
                != (that.visibilityStateChangedListener == null)) return false;
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null))
            return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle())
                : that.getSubtitle() != null) return false;
        if (getDetail() != null ? !getDetail().equals(that.getDetail()) : that.getDetail() != null)
            return false;
        if (getFootnote() != null ? !getFootnote().equals(that.getFootnote())
                : that.getFootnote() != null) return false;
        // getIconRes is a primitive int, so == suffices, while the boxed getErrorResId below needs
        // equals.
        if (getIconRes() != that.getIconRes()) return false;
        if (getErrorResId() != null ? !getErrorResId().equals(that.getErrorResId())
                : that.getErrorResId() != null) return false;
        if ((onClickListener == null) != (that.onClickListener == null)) return false;
        if (isShowAccessory() != that.isShowAccessory()) return false;
        if (hintEnabled != that.hintEnabled) return false;
        if (getContentDescription() != null ? !getContentDescription().equals(that.getContentDescription())
                : that.getContentDescription() != null) return false;
        if (getHint() != null ? !getHint().equals(that.getHint()) : that.getHint() != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the fields in the same order as equals, using the 31 multiplier, with booleans
        // and listener presence adding 1 or 0. For example, two models that differ only in
        // hintEnabled differ by 1 at that step, then by 31 times 31, which is 961, after the two
        // later steps (modulo int overflow).
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
        result = 31 * result + (getDetail() != null ? getDetail().hashCode() : 0);
        result = 31 * result + (getFootnote() != null ? getFootnote().hashCode() : 0);
        result = 31 * result + getIconRes();
        result = 31 * result + (getErrorResId() != null ? getErrorResId().hashCode() : 0);
        result = 31 * result + (onClickListener != null ? 1 : 0);
        result = 31 * result + (isShowAccessory() ? 1 : 0);
        result = 31 * result + (hintEnabled ? 1 : 0);
        result = 31 * result + (getContentDescription() != null ? getContentDescription().hashCode() : 0);
        result = 31 * result + (getHint() != null ? getHint().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // super.toString() is appended after the closing brace, so the base model's details follow
        // this model's fields.
        return "DatePaymentFlowItemModel_{title=" + title + ", subtitle=" + getSubtitle() + ", notice=" + getDetail() + ", typeTitle=" + getFootnote() + ", icon=" + getIconRes() + ", validationError=" + getErrorResId() + ", onClickListener=" + onClickListener + ", showSpinner=" + isShowAccessory() + ", isEditable=" + hintEnabled + ", accessibilityText=" + getContentDescription() + ", accessibilityActionHint=" + getHint() + "}" + super.toString();
    }
}
